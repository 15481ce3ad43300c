package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.view.View;

public class ResourcesUtils {
	/**
	 * Looks up a resource id by name; str1 is the resource type and str2 the name, and
	 * getIdentifier returns 0 when none is found.
	 */
	public int getRes(Context context, String str1 ,String str2) {
		return context.getResources().getIdentifier(str2, str1, context.getPackageName());
	}
	public int getRes(View view , String packageName , String str1 ,String str2) {
		return view.getResources().getIdentifier(str2, str1, packageName);
	}
	//drawable
	public int getDrawableRes(Context context, String str1 ) {
		return getRes(context, "drawable" , str1);
	}
	//id
	public int getIdRes(Context context, String str1 ) {
		return getRes(context, "id" , str1);
	}
	public int getIdRes(View view , String packageName ,String str1 ) {
		return getRes(view , packageName , "id" , str1);
	}

	
}
