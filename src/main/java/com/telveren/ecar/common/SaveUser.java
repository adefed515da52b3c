/*
 * Serializable holder for a saved user's login preferences: user name, password, whether to save
 * the password and log in automatically, user type and status, the default page and the marquee
 * flag.
 */
package com.telveren.ecar.common;

import java.io.Serializable;

public class SaveUser implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The fields are boxed, so a setter can store null, and unboxing a null getter result would
     * throw.
     */
    private Boolean auto_login;// 是否自动登陆
    private Integer default_page;// 默认首页
    private Boolean is_marquee;// 首页是否显示滚动条
    private String password;
    private Boolean save_password;// 是否保存密码
    private String user_name;
    private Integer user_status;// 用户状态

    private Integer user_type;// 用户类型

    /**
     * Gives every field a non-null starting value: an empty name and password, all three flags
     * false, and user type, user status and default page each set to 1.
     */
    public SaveUser()
    {
        this.save_password = false;
        this.auto_login = false;
        this.password = "";
        this.user_name = "";
        this.user_type = 1;
        this.user_status = 1;
        this.default_page = 1;
        this.is_marquee = false;
    }

    public Boolean getAuto_login()
    {
        return auto_login;
    }

    public Integer getDefault_page()
    {
        return default_page;
    }

    public Boolean getIs_marquee()
    {
        return is_marquee;
    }

    public String getPassword()
    {
        return password;
    }

    public Boolean getSave_password()
    {
        return save_password;
    }

    public String getUser_name()
    {
        return user_name;
    }

    public Integer getUser_status()
    {
        return user_status;
    }

    public Integer getUser_type()
    {
        return user_type;
    }

    public void setAuto_login(Boolean auto_login)
    {
        this.auto_login = auto_login;
    }

    public void setDefault_page(Integer default_page)
    {
        this.default_page = default_page;
    }

    public void setIs_marquee(Boolean is_marquee)
    {
        this.is_marquee = is_marquee;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setSave_password(Boolean save_password)
    {
        this.save_password = save_password;
    }

    public void setUser_name(String user_name)
    {
        this.user_name = user_name;
    }

    public void setUser_status(Integer user_status)
    {
        this.user_status = user_status;
    }

    public void setUser_type(Integer user_type)
    {
        this.user_type = user_type;
    }
}
