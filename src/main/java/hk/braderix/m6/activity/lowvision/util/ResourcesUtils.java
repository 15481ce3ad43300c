package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.view.View;

public class ResourcesUtils {
	/**
	 * Looks up a resource id by type and name; getIdentifier returns 0 when none is found.
	 */
	public int getRes(Context context, String type ,String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
	public int getRes(View view , String packageName , String type ,String name) {
		return view.getResources().getIdentifier(name, type, packageName);
	}
	//drawable
	public int getDrawableRes(Context context, String name ) {
		return getRes(context, "drawable" , name);
	}
	//id
	public int getIdRes(Context context, String name ) {
		return getRes(context, "id" , name);
	}
	public int getIdRes(View view , String packageName ,String name ) {
		return getRes(view , packageName , "id" , name);
	}

	
}
