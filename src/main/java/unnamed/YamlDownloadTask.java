package unnamed;

final class YamlDownloadTask implements Runnable{
	private final YamlDownloadCallback owner;
	private final cqs response;

	YamlDownloadTask(YamlDownloadCallback owner, cqs request) {
		this.owner = owner;
		this.response = request;
	}

	@Override
	public void run() {
		owner.processResponse(response);
	}
}
