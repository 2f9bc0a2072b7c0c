package unnamed;

final class PhishingDbResponseTask implements Runnable{
	private final PhishingDbCallback owner;
	private final cqs response;

	PhishingDbResponseTask(PhishingDbCallback owner, cqs request) {
		this.owner = owner;
		this.response = request;
	}

	@Override
	public void run() {
		owner.processResponse(response);
	}
}
