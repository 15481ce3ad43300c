/*
 * Groups the protocol constants in nested interfaces: protocol type bytes, broadcast action
 * strings, message and return codes, request keys, the app data type, a header length and a
 * reconnect interval. CIMPushManagerUtil uses AppDataType.DRAW_DATA as the data_type value of
 * every job it schedules.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.constant;

public interface CIMConstant {

	// 协议类型 ProtobufType（协议类型）
	public interface ProtobufType {
		// 客户端连接请求返回协议
		public final byte C_H_RS = 0x00;
		// 服务器连接请求协议
		public final byte S_H_RQ = 0x01;
		// 普通消息协议C
		public final byte MESSAGE = 0x02;
		// 消息发送协议S
		public final byte SENTBODY = 0x03;
		// 消息反馈协议c
		public final byte REPLYBODY = 0x04;
	}

	//特殊业务码 IntentActionAPI
	public interface IntentAction {
		//网络已变化
		public final String ACTION_NETWORK_CHANGED = "android.net.conn.CONNECTIVITY_CHANGE";
		//服务已连接(登录成功)
		public final String ACTION_CONNECTION_SUCCESSED = "LOWVERSION_CONNECTION_SUCCESSED";
		/**
		 * The closed and error actions share the same LOWVERSION_ prefix as the other custom
		 * actions, which keeps them apart from the system android.* actions in this group.
		 */
		public final String ACTION_CONNECTION_CLOSED = "LOWVERSION_CONNECTION_CLOSED";
		public final String ACTION_CONNECTION_ERR = "LOWVERSION_CONNECTION_ERR";
		//服务已连接(登录恢复)
		public final String ACTION_CONNECTION_RECOVERY = "LOWVERSION_CONNECTION_RECOVERY";
		//服务已失败
		public final String ACTION_CONNECTION_FAILED = "LOWVERSION_CONNECTION_FAILED";
		//消息已发送
		public final String ACTION_SENT_SUCCESSED = "LOWVERSION_SENT_SUCCESSED";
		//消息发送失败
		public final String ACTION_SENT_FAILED = "LOWVERSION_SENT_FAILED";
		//消息已收到
		public final String ACTION_REPLY_RECEIVED = "LOWVERSION_REPLY_RECEIVED";
		//接收到消息
		public final String ACTION_MESSAGE_RECEIVED = "LOWVERSION_MESSAGE_RECEIVED";
		//屏幕解锁，已获允许用户解锁时可根据实际情况启动Activity
		public final String ACTION_USER_PRESENT = "android.intent.action.USER_PRESENT";
		//接通电源
		public final String ACTION_POWER_CONNECTED = "android.intent.action.ACTION_POWER_CONNECTED";
		//放弃使用电源
		public final String ACTION_POWER_DISCONNECTED = "android.intent.action.ACTION_POWER_DISCONNECTED";
	}

	//消息业务码 MessageActionAPI
	public interface MessageAction {
		/**
		 * Like all fields declared in an interface, this is implicitly public, static and final.
		 */
		public final String ACTION_999 = "999";
	}

	// 返回码 ReturnCode
	public interface ReturnCode {
		// OK
		public final String CODE_200 = "200";
		/**
		 * These codes are strings, so any comparison against them must use string equality, not
		 * numeric or reference checks.
		 */
		public final String CODE_206 = "206";
		public final String CODE_403 = "403";
		public final String CODE_404 = "404";
		public final String CODE_405 = "405";
		// 内部服务器错误
		public final String CODE_500 = "500";
	}

	// 请求类型 RequestKey
	public interface RequestKey {
		// 客户端绑定
		public final String CLIENT_BIND = "client_bind";
		// 客户端注销
		public final String CLIENT_LOGOUT = "client_logout";
		// 客户端拉取消息
		@Deprecated
		public final String CLIENT_PULL_MESSAGE = "client_pull_message";
	}

	// 协议数据类型 AppDataType
	public interface AppDataType {
		//开奖数据
		public final String DRAW_DATA = "drawing_data";
	}

	/**
	 * The only int constant here, declared at the top level rather than in a nested group.
	 */
	public static final int DATA_HEADER_LENGTH = 3;
	/**
	 * 5 * 1000 is computed as an int and widened to long, giving 5000.
	 */
	public static final long RECONN_INTERVAL_TIME = 5 * 1000;//该属性可根据自身 需求变更
}
