/*
 * Gson writes these fields as the channel, pack and xid keys of a request's object, as
 * PromoManagerTest expects.
 */
package app.download;

/**
 * 请求所带的渠道信息
 */
public final class ChannelInfo {
	private String channel;
	private String pack;
	private String xid;

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setXid(String xid) {
		this.xid = xid;
	}
}
