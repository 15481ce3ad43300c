/*
 * Base request body that every request type here extends, filled in once, at construction, from
 * the Context. Version name and code come from the package manager for
 * HKM6Application.packageName. Country code, token, last connect date and install id come from the
 * "hkn6hk" preferences, while the device id comes from AppUtils. The remaining fields are fixed
 * strings. The values are copied into fields, so later preference changes do not reach an
 * already-built object. Each subclass's super(context) call repeats these lookups.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import hk.braderix.m6.activity.lowvision.application.HKM6Application;
import hk.braderix.m6.activity.lowvision.util.AppUtils;

import java.util.Locale;

/**
 * 通用外层,所有正式JSON都要包含这个
 */
public class RequestBaseVo {


    private String app_version;

    private String version_code;

    private String country_code;

    /**
     * 固定值:android
     */
    private String os;

    private String version_secret;

    /**
     * 每台装置的编号
     */
    private String dev_id;

    private String token;

    private String last_connect_date;

    private String install_id;

    private String subversion;

    /**
     * 固定值:hkm6big
     */
    private String version;

    /**
     * 固定值:CN
     */
    private String choose_loc;

    public RequestBaseVo(Context context)
    {

        // Read once per construction; a token saved after this object is built is not seen by it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        try
        {
            // If the package is not found, the trace is printed, construction carries on, and
            // app_version stays null.
            app_version = context.getPackageManager().getPackageInfo(HKM6Application.packageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        try
        {
            // The package is looked up a second time for versionCode, which becomes a String, e.g.
            // 12 becomes "12"; on failure version_code stays null.
            PackageInfo pi = context.getPackageManager().getPackageInfo(HKM6Application.packageName, 0);
            version_code = String.valueOf( pi.versionCode );
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }


        // Missing preference keys give "" rather than null, here and for token, last_connect_date
        // and install_id.
        country_code = sharedPreferences.getString("hkm6_install_country_code", "");
        os = "android";

        // Fixed constant sent in every request body unless setVersion_secret replaces it.
        version_secret = "VERSION_SECRET_PLACEHOLDER";

        AppUtils appUtils= new AppUtils(context);
        // A new AppUtils is built for each request object just to read the device id.
        dev_id = appUtils.getUniqueID();

        token = sharedPreferences.getString("tokenId","");
        last_connect_date = sharedPreferences.getString("hkm6_install_last_time_date","");
        install_id = sharedPreferences.getString("hkm6_install_id","");
        boolean isChinese = Locale.getDefault().toString().equals("CN"); //查看当前系统是否前简体中文
        // subversion always starts as the empty string; only setSubversion changes it.
        subversion = "";
        version = "hkm6big";
        choose_loc = "CN";
    }

    public String getApp_version()
    {
        return app_version;
    }

    public String getChoose_loc()
    {
        return choose_loc;
    }

    public String getCountry_code()
    {
        return country_code;
    }

    public String getDev_id()
    {
        return dev_id;
    }

    public String getInstall_id()
    {
        return install_id;
    }

    public String getLast_connect_date()
    {
        return last_connect_date;
    }

    public String getOs()
    {
        return os;
    }

    public String getSubversion()
    {
        return subversion;
    }

    public String getToken()
    {
        return token;
    }

    public String getVersion()
    {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_secret()
    {
        return version_secret;
    }

    /**
     * Setters overwrite the values gathered in the constructor, for example to attach a token
     * obtained after construction.
     */
    public void setApp_version(String app_version)
    {
        this.app_version = app_version;
    }

    public void setChoose_loc(String choose_loc)
    {
        this.choose_loc = choose_loc;
    }

    public void setCountry_code(String country_code)
    {
        this.country_code = country_code;
    }

    public void setDev_id(String dev_id)
    {
        this.dev_id = dev_id;
    }

    public void setInstall_id(String install_id)
    {
        this.install_id = install_id;
    }

    public void setLast_connect_date(String last_connect_date)
    {
        this.last_connect_date = last_connect_date;
    }

    public void setOs(String os)
    {
        this.os = os;
    }

    public void setSubversion(String subversion)
    {
        this.subversion = subversion;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_secret(String version_secret)
    {
        this.version_secret = version_secret;
    }

}
