/*
 * Gson writes a request as method and object, for example method 100 for the list and 200 for the
 * detail.
 */
package app.download;

/**
 * 请求：方法号及其数据
 */
public final class TaskWrapper<T> {
	private int method;
	private T object;

	public void setMethod(int method) {
		this.method = method;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
