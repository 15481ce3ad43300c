/*
 * Translates connectivity changes and the LOWVERSION_* broadcasts from CIMConnectorManager into
 * reconnect requests through CIMPushManager and notifications through CIMListenerManager.
 * onReceive stores the Context in a field that the private helpers then use. The connection state
 * is cached in CIMCacheManager on close and on success. Binary drawing messages reach only the
 * subclass's onMessageReceived.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import hk.braderix.m6.activity.lowvision.application.HKM6Application;
import hk.braderix.m6.activity.lowvision.socket.cim.constant.CIMConstant;
import hk.braderix.m6.activity.lowvision.socket.cim.exception.SessionClosedException;
import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;

import java.util.List;

public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {
	protected Context context;

	/**
	 * Returns true only when a running process named packageName has foreground importance. A
	 * background process, or no matching process, gives false.
	 */
	public static boolean isActivityRunning(Context context, String packageName){
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();//获取正在运行的app list
		for (ActivityManager.RunningAppProcessInfo app : apps){
			if (app.processName.equals(packageName)){
				if (app.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
					Log.e("hhhh-->","处于后台"+app.processName);
					return false;
				}else {
					Log.e("hhhh-->","处于前台"+app.processName);
					return true;
				}
			}
		}
		return false;
	}

	private boolean isForceOfflineMessage(String message) {
		return "999".equals(message);
	}

	/**
	 * 广播接收事件
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		// Network changes are ignored while the app is not in the foreground.
		if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
			if (!isActivityRunning(context, HKM6Application.packageName)){
				return;
			}
			ConnectivityManager conn = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conn.getActiveNetworkInfo();
			onDevicesNetworkChanged(networkInfo);
		}

		// Closed and error actions share one handler.
		if(intent.getAction().equals("LOWVERSION_CONNECTION_CLOSED") ){
			onInnerConnectionClosed();
		}else if (intent.getAction().equals("LOWVERSION_CONNECTION_ERR") ){
			onInnerConnectionClosed();
		}

		if(intent.getAction().equals("LOWVERSION_CONNECTION_FAILED")){
			// Falls back to RECONN_INTERVAL_TIME when the sender added no interval, as in the
			// no-network broadcast from connect().
			long interval = intent.getLongExtra("interval", CIMConstant.RECONN_INTERVAL_TIME);
			String exceptionName = intent.getStringExtra(Exception.class.getName());
			onConnectionFailed(exceptionName, interval);
		}

		if (intent.getAction().equals("LOWVERSION_CONNECTION_SUCCESSED")) {
			onInnerConnectionSuccessed();
		}

		if(intent.getAction().equals("LOWVERSION_MESSAGE_RECEIVED")){
			SocketVo socketVo = (SocketVo) intent.getSerializableExtra(SocketVo.class.getName());
			onInnerMessageReceived(socketVo,intent);
		}
		
		if(intent.getAction().equals("LOWVERSION_REPLY_RECEIVED")){
			String reply = (String) intent.getSerializableExtra(String.class.getName());
			onReplyReceived(reply);
		}

		if(intent.getAction().equals("LOWVERSION_SENT_FAILED")){
			String exceptionName = intent.getStringExtra(Exception.class.getName());
			String message = (String) intent.getSerializableExtra(String.class.getName());
			onSentFailed(exceptionName, message);
		} 
		
		if(intent.getAction().equals("LOWVERSION_SENT_SUCCESSED")){
			String message = (String) intent.getSerializableExtra(String.class.getName());
			onSentSucceed(message);
		}
		
		if (intent.getAction().equals("LOWVERSION_CONNECTION_RECOVERY")) {
			// A recovery request asks for a connect with 0 as the interval.
			CIMPushManager.connect(this.context, 0);
		}
	}
	
	private void onDevicesNetworkChanged(NetworkInfo connectivity) {

		// A present network resets the attempt cap in CIMConnectorManager, so this connect is not
		// refused. Listeners are told of the change even when it is null.
		if(connectivity != null){
			CIMConnectorManager.connect_times =0;
			CIMPushManager.connect(context, 0);
		}
		onNetworkChanged(connectivity);
		
	}

	/**
	 * 内部连接失败处理
	 * @param exceptionName
	 * @param interval
	 */
	private void onConnectionFailed(final String exceptionName, long interval) {
		// With no network, the failure is dropped, with no listener call and no retry. A later
		// connectivity change restarts the cycle.
		if(CIMConnectorManager.isNetworkConnected(context)){
			onConnectionFailed();		
			CIMPushManager.connect(context, interval);
		}
	}
	
	/**
	 * 内部消息发送失败处理
	 * @param exceptionName
	 * @param message
	 */
	private void onSentFailed(String exceptionName, String message) {
		// CIMConnectorManager.send always reports SessionClosedException, so its failures lead to
		// a reconnect. Any other exception name resends the message.
		if(SessionClosedException.class.getSimpleName().equals(exceptionName)){
			CIMPushManager.connect(context, 0);			
		}else {
			CIMPushManager.sendRequest(context, message);
		}
	}

	/**
	 * 内部连接关闭处理
	 */
	private void onInnerConnectionClosed() {
		//存储链接状态
		CIMCacheManager.putBoolean(context, "KEY_CIM_CONNECTION_STATE", false);
		// Reconnects with 0 as the interval only when a network exists. Listeners hear of the
		// close in either case.
		final boolean isConnected = CIMConnectorManager.isNetworkConnected(context);
		if(isConnected) {
			CIMPushManager.connect(context, 0);			
		}
		onConnectionClosed();
	}
	
	/**
	 * 内部连接成功处理
	 */
	private void onInnerConnectionSuccessed() {
		
		//存储链接状态
		CIMCacheManager.putBoolean(context, "KEY_CIM_CONNECTION_STATE", true);
		// Binds the account now that a session is open and passes the result on to the listeners.
		boolean isBuildAccount = CIMPushManager.autoBindAccount(context);
		onConnectionSuccessed(isBuildAccount);
	}
	
	private void onInnerMessageReceived(SocketVo socketVo, Intent intent) {
		onMessageReceived(socketVo,intent);
	}
	
	private void startPushService() {
		Intent intent = new Intent(context, CIMPushService.class);
		intent.setAction(CIMPushManager.ACTION_ACTIVATE_PUSH_SERVICE);
		context.startService(intent);
	}

	/**
	 * 外部连接关闭事件 ,可由子类重写方法
	 */
	public void onConnectionClosed() {
		// A subclass that overrides these hooks without calling super stops the matching
		// CIMListenerManager notification.
		CIMListenerManager.notifyOnConnectionClosed();
	}
	
	/**
	 * 外部连接成功事件
	 */
	public void onConnectionSuccessed(boolean isBuildAccount) {
		CIMListenerManager.notifyOnConnectionSuccessed(isBuildAccount);
	}
	
	/**
	 * 外部连接失败事件
	 */
	public void onConnectionFailed() {
		CIMListenerManager.notifyOnConnectionFailed();
	}
	
	/**
	 * 收到消息事件 ,必须有子类重写
	 *
	 */
	public abstract void onMessageReceived(SocketVo socketVo, Intent intent);
	
	/**
	 * 收到回复事件 ,可由子类重写方法
	 */
	public void onReplyReceived(String reply) {
		CIMListenerManager.notifyOnReplyReceived(reply);
	}

	/**
	 * 网络发生变化 ,可由子类重写方法
	 */
	public void onNetworkChanged(NetworkInfo connectivity) {
		CIMListenerManager.notifyOnNetworkChanged(connectivity);
	}
	
	/**
	 * 发送成功事件 ,可由子类重写方法
	 * @param message
	 */
	public void onSentSucceed(String message) {
		CIMListenerManager.notifyOnSentSucceed(message);		
	}

}
