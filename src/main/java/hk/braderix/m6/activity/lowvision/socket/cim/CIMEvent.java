/*
 * A no-op adapter for every CIMEventListener callback, so a subclass overrides only the events it
 * needs. Unless getEventDispatchOrder is overridden, it reports 0.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.net.NetworkInfo;

import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;

public class CIMEvent implements CIMEventListener {
	
	@Override
	public void onMessageReceived(SocketVo socketVo) {
		
	}

	@Override
	public void onReplyReceived(String reply) {
		
	}

	@Override
	public void onNetworkChanged(NetworkInfo connectivity) {
		
	}
	
	@Override
	public void onSentSuccessed(String message) {
		
	}

	@Override
	public void onConnectionFailed() {
		
	}

	@Override
	public void onConnectionSuccessed(boolean isBuildAccount) {
		
	}

	@Override
	public void onConnectionClosed() {
		
	}

	@Override
	public int getEventDispatchOrder() {
		return 0;
	}
	
}
