/*
 * Callback contract for connection, message, reply, network and send events. getEventDispatchOrder
 * supplies each listener's dispatch priority.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.net.NetworkInfo;

import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;

public interface CIMEventListener {
	/**
	 * 接收数据消息事件
	 */
	void onMessageReceived(SocketVo socketVo);
	/**
	 * 接收消息回复事件
	 */
	void onReplyReceived(String reply);
	/**
	 * 网络发生变化事件
	 */
	void onNetworkChanged(NetworkInfo connectivity);
	/**
	 * 连接失败事件
	 */
	void onConnectionFailed();
	/**
	 * 连接成功事件
	 */
	void onConnectionSuccessed(boolean isBuildAccount);
	/**
	 * 连接关闭事件
	 */
	void onConnectionClosed();
	/**
	 * 消息发送成功事件
	 */
	void onSentSuccessed(String message);
	/**
	 * 获取监听回调优先级
	 */
	int getEventDispatchOrder();
}
