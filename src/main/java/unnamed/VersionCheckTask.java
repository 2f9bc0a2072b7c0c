package unnamed;

final class VersionCheckTask implements Runnable{
	private final VersionCheckCallback owner;
	private final cqs response;

	VersionCheckTask(VersionCheckCallback owner, cqs request) {
		this.owner = owner;
		this.response = request;
	}

	@Override
	public void run() {
		owner.processResponse(response);
	}
}
