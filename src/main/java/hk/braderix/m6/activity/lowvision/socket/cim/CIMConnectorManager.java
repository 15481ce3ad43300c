/*
 * Manages the single WebSocket connection to the server and turns its life-cycle into in-app
 * broadcasts. connect() checks an attempt cap and the network, builds a fresh SocketClient through
 * intData(), and hands syncConnection() to a one-thread executor, which blocks until the handshake
 * ends. The SocketClientInterface callbacks then update connect_state, start or stop
 * HeartBreakService, and broadcast LOWVERSION_* actions, which CIMEventBroadcastReceiver turns
 * into reconnects. send() and sendHeartBreaking() write only while the client reports itself open.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import hk.braderix.m6.activity.lowvision.model.PushSetV1Vo;
import hk.braderix.m6.activity.lowvision.server.HeartBreakService;
import hk.braderix.m6.activity.lowvision.socket.cim.client.SocketClient;
import hk.braderix.m6.activity.lowvision.socket.cim.constant.CIMConstant;
import hk.braderix.m6.activity.lowvision.socket.cim.convert.DrawDataConveter;
import hk.braderix.m6.activity.lowvision.socket.cim.exception.NetworkDisabledException;
import hk.braderix.m6.activity.lowvision.socket.cim.exception.SessionClosedException;
import hk.braderix.m6.activity.lowvision.socket.cim.model.DrawDataSocketVo;
import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;
import hk.braderix.m6.activity.lowvision.util.SV;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * CIMConnectorManager
 *  负责与服务器的连接控制及发送心跳
 *
 */
class CIMConnectorManager implements SocketClient.SocketClientInterface {
	private final String TAG = CIMConnectorManager.class.getSimpleName();
	private final int READ_BUFFER_SIZE = 2048;
	/**
	 * Six seconds in milliseconds, handed to the SocketClient constructor as its connect timeout.
	 */
	private final int CONNECT_TIMEOUT = 6*1000;
	private final int WRITE_TIMEOUT = 10*1000;
	private final int READ_IDLE_TIME = 2*60;
	private final int HEARBEAT_TIME_OUT = 130000;
	private final String KEY_LAST_HEART_TIME="KEY_LAST_HEART_TIME";
	/**
	 * Process-wide instance. getManager keeps the Context from its first call until destroy()
	 * clears this field.
	 */
	private static CIMConnectorManager manager;
	SocketClient socketClient;
	private ExecutorService executor;
	private Context context;
	/**
	 * Connection phase: 0 is fresh, 1 is connecting, 2 is open, and -1 is closed or failed.
	 * ConnectingOrConnected treats only positive values as busy.
	 */
	private int connect_state = 0;
	/**
	 * Handshake headers, reused across intData calls. Each call overwrites the same keys, so the
	 * map does not grow.
	 */
	HashMap<String, String> header = new HashMap<String, String>();
	
	private CIMConnectorManager(Context context) {
		this.context = context;
		this.connect_state = 0;
	}

	public static synchronized CIMConnectorManager getManager(Context context) {
		if (manager == null) {
			manager = new CIMConnectorManager(context);
		}

		return manager;
	}


	/**
	 * 做初始化链接
	 */
	private void intData() {
		// Resets the phase because a new client is built below. The executor is kept across calls,
		// so connects stay serialised on one thread.
		this.connect_state = 0;
		if (executor == null) {
			executor = Executors.newFixedThreadPool(1);
		}

		// On a product reported as google_sdk, the JVM is told to prefer the IPv4 stack before the
		// socket is created.
		if("google_sdk".equals( Build.PRODUCT ))
		{
			System.setProperty("java.net.preferIPv6Addresses", "false");
			System.setProperty("java.net.preferIPv4Stack","true");
		}

		PushSetV1Vo pushSetVo=new PushSetV1Vo(context);
		header.put("Accept-Language", "zh-CN");
		header.put("Accept-Charset", "UTF-8");
		// Serialises the device push settings to JSON and sends them as a header, so the server
		// receives them with the handshake.
		header.put("json_form",new Gson().toJson(pushSetVo));
		header.put("p1","p");
		header.put("p2","p");
		header.put("p3","p");

		try {
			new SV(context);
			// The host comes from SV after SV is built with the context. The port and path are
			// fixed, so the addr and port given to connect() are only logged.
			String socketUrl = "ws://" + SV.getsid()
					+ ":8080/android/DXE";
			URI uri = new URI(socketUrl);
			socketClient = new SocketClient(uri, new Draft_6455(), header, CONNECT_TIMEOUT);
			// Zero turns off the library's own lost-connection check, leaving liveness to the
			// pings sent by sendHeartBreaking.
			socketClient.setConnectionLostTimeout(0);
			socketClient.setSocketClientInterface(this);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts attempts since the last successful open. It is shared by all instances and reset by
	 * onOpen and by the receiver when a network appears.
	 */
	static int connect_times =0;
	/**
	 * Returns true as soon as an active network entry exists, without asking whether it is
	 * connected. Any exception yields false.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return true;
			}
		} catch (Exception ignor) {
		}
		return false;
	}


	/**
	 * 链接
	 */
	private synchronized void syncConnection(String addr, int port) {
		if (ConnectingOrConnected()) {
			return;
		}

		try {
			Log.i(TAG, "****************CIM正在连接服务器  " + addr + ":" + port + "......");
			this.connect_state = 1;
			socketClient.connectBlocking();
		} catch (Exception e) {
			this.connect_state = -1;
			Random rand = new Random() ;
			long be = 1000;
			long af = rand.nextInt(2000);
			// Adds jitter. With r in 0..1999, interval = RECONN_INTERVAL_TIME - 1000 + r, so it
			// lies between RECONN_INTERVAL_TIME - 1000 and RECONN_INTERVAL_TIME + 999.
			long interval = CIMConstant.RECONN_INTERVAL_TIME - (be - af);

			Intent intent = new Intent();
			intent.setAction("LOWVERSION_CONNECTION_FAILED");
			intent.putExtra(Exception.class.getName(), e.getClass().getSimpleName());
			intent.putExtra("interval", interval);
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
			
			Log.e(TAG, "****************CIM连接服务器失败  Exception:" + e.toString() + "......将在" + (interval / 1000) + "秒后重新尝试连接");
		}
	}

	/**
	 * Uses the manager's own phase, not the library state, so it is true from the moment
	 * syncConnection sets phase 1.
	 */
	public boolean ConnectingOrConnected() {
		if (socketClient == null) {
			return false;
		} else {

			if(connect_state>0){
				return true;
			}else {
				return false;
			}
		}
	}

	public void closeSession() {
		if (socketClient != null) {
			// A code other than -1 means any resulting onClose takes the normal-close branch
			// rather than the failure branch.
			socketClient.closeConnection(333, "client need close");
		}
	}



	/**
	 * 初始化连接管理，并连接服务器
	 */
	public void connect(final String addr, final int port) {
		// Caps attempts: calls made while connect_times is 0 to 10 proceed, so at most eleven run
		// before onOpen or a network change resets the count.
		if(connect_times>10){
			return;
		}
		connect_times++;
		if(!isNetworkConnected(context)){
			// No interval extra is added, so the receiver falls back to RECONN_INTERVAL_TIME. Its
			// failure handler does nothing while the network is still down.
			Intent intent = new Intent();
			intent.setAction("LOWVERSION_CONNECTION_FAILED");
			intent.putExtra(Exception.class.getName(),
					NetworkDisabledException.class.getSimpleName());
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
			return;
		}
		// A client that is already connecting or open is left in place, because intData would
		// replace it.
		if(!ConnectingOrConnected()){
			intData();
		}
		// The blocking connect runs off the caller's thread. If the manager is already busy,
		// syncConnection returns immediately.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				syncConnection(addr, port);
			}
		});
	}




	/**
	 * 销毁连接管理器
	 */
	public void destroy() {
		try {
			if(socketClient!=null){
				socketClient.closeBlocking();				
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (executor != null) executor.shutdown();
		// Clearing the singleton makes the next getManager build a new manager with a new
		// executor, because the old executor is shut down here.
		manager = null;
	}

	/**
	 * 获取连接状态
	 *
	 * @return true表示已连接或正在连接
	 */
	public boolean isConnected() {
		// Unlike ConnectingOrConnected, this asks the library for its current socket state.
		if(socketClient!=null&&(socketClient.isOpen() || socketClient.isConnecting()) ){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		connect_state = -1;
		Log.e(TAG, "****************CIM与服务器断开连接code:"+code+":"+reason+":"+remote);
		Intent updateIntent=new Intent(context,HeartBreakService.class);
		context.stopService(updateIntent);
		// Code -1 is treated as a failed connect. It is rebroadcast as a failure with the reason
		// as the exception extra and a jittered interval computed as in syncConnection.
		if (code == -1) {
			Random rand = new Random() ;
			long be = 1000;
			long af = rand.nextInt(2000);
			long interval = CIMConstant.RECONN_INTERVAL_TIME - (be - af);

			Intent intent = new Intent();
			intent.setAction("LOWVERSION_CONNECTION_FAILED");
			intent.putExtra(Exception.class.getName(), reason);
			intent.putExtra("interval", interval);
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
			return;
		}

		// Any other code counts as a normal close. The receiver caches the closed state and
		// reconnects if a network exists.
		Intent intent = new Intent();
		intent.setAction("LOWVERSION_CONNECTION_CLOSED");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	@Override
	public void onError(Exception e) {
		// Only the phase changes and the heartbeat service stops. No broadcast is sent, so
		// listeners are not told here.
		connect_state = -1;
		Log.e(TAG, "****************CIM连接出现未知异常:" + e.toString());
		Intent updateIntent=new Intent(context,HeartBreakService.class);
		context.stopService(updateIntent);
	}

	@Override
	public void onMessage(String message) {
		// Text frames are treated as replies and passed on as plain strings.
		Intent intent = new Intent();
		intent.setAction("LOWVERSION_REPLY_RECEIVED");
		intent.putExtra(String.class.getName(), message);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	@Override
	public void onOpen(ServerHandshake handshake) {
		Log.i(TAG, "****************CIM连接服务器成功:");
		connect_times=0;
		Intent updateIntent=new Intent(context,HeartBreakService.class);
		context.startService(updateIntent);
		Intent intent = new Intent();
		intent.setAction("LOWVERSION_CONNECTION_SUCCESSED");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		// The phase becomes 2 only after the success broadcast has been sent.
		this.connect_state = 2;
	}
	
	
	/**
	 * 发送消息
	 */
	public synchronized void send(String message) {
		boolean sentSuccessed = false;
		// Every failed send reports a closed session, so the receiver reconnects instead of
		// resending the message.
		String exception = SessionClosedException.class.getSimpleName();
		if (socketClient!=null && socketClient.isOpen()) {
			try {
				socketClient.send(message);
				sentSuccessed = true;
			} catch (NotYetConnectedException e) {
				e.printStackTrace();
			}
		}

		if (!sentSuccessed) {
			Intent intent = new Intent();
			intent.setAction("LOWVERSION_SENT_FAILED");
			intent.putExtra(Exception.class.getName(), exception);
			intent.putExtra(String.class.getName(), message);
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
		}
	}

	public synchronized void sendHeartBreaking() {
		if ( socketClient!=null && socketClient.isOpen()) {
			try {
				// Sends a WebSocket ping frame. When the socket is not open, nothing is sent and
				// no failure is broadcast.
				socketClient.sendPing();
			} catch (NotYetConnectedException e) {
				System.out.println("NotYetConnectedException sendHeartBreaking"+e.toString());
				e.printStackTrace();
			}
		}
	}


	@Override
	public void onMessage(ByteBuffer bytes) {
		Intent intent = new Intent();
		intent.setAction("LOWVERSION_MESSAGE_RECEIVED");
		SocketVo socketVo=new SocketVo();
		socketVo.setDataClassName(DrawDataSocketVo.class.getName());
		// Binary frames are always decoded as drawing data. They are wrapped in a SocketVo whose
		// class name and type tag let receivers unpack them.
		socketVo.setData(DrawDataConveter.change2DrawDataSocketVo(bytes));
		socketVo.setDataType("drawing_data");
		intent.putExtra(SocketVo.class.getName(), socketVo);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

}
