/*
 * Holds the server endpoint addresses as string constants, grouped by area in nested interfaces.
 * Each constant is HOST_URL with a fixed path appended, so changing HOST_URL moves every endpoint
 * at once.
 */
package com.xj.HD_wallpaper.tools.net;

/**
 * 接口
 */
public interface HttpUrl {

    /**
     * These are compile-time constants, so classes that use them hold copies of the joined strings
     * and must be recompiled when HOST_URL changes.
     */
    String HOST_URL = "https://api.backend.example/";

    /**
     * 材料相关接口
     */
    interface Material{

        String GET_LIST=HOST_URL+"/app/resources/getAppMaterialList";//获取材料列表

        String GET_INFO=HOST_URL+"/app/resources/getAppMaterialInfo";//获取材料信息

        String GET_TREE_LIST=HOST_URL+"/app/resources/treeAppMaterialList";//获取材料列表树

        String GET_ARTICLE=HOST_URL+"/app/resources/getAppArticleList";//获取文章列表

    }

    /**
     *  账号登录相关接口
     */
    interface User{

        String loginCheck=HOST_URL+"/app/sso/loginCheck";//登录校验

        String login=HOST_URL+"/app/sso/login";//本地APP账号登陆

        String logout=HOST_URL+"/app/sso/logout";//本地APP账号退出

        String registered=HOST_URL+"/app/sso/registered";//本地APP账号注册
    }

    /**
     * Member account endpoints: profile, plans, account removal and password changes.
     */
    interface Member{

        String MemberInfo=HOST_URL+"/app/member/getMemberInfo";//获取会员信息

        String MemberPlan=HOST_URL+"/app/member/getAppMemberPlan";//获取会员方案

        String destroy=HOST_URL+"/app/member/destroy";//移除账号

        String updatePassword=HOST_URL+"/app/member/updatePassword";//修改密码

        String forgetPassword=HOST_URL+"/app/member/forgetPassword";//忘记密码

    }

    /**
     * 其他类
     */
    interface Resources{

        String getSysCustomerService=HOST_URL+"/app/resources/getSysCustomerService";//客服

        String AppControlInfo=HOST_URL+"/app/resources/getAppControlInfo";//app控制信息

        String AppVersionInfo=HOST_URL+"/app/resources/getAppVersionInfo";//app版本信息

        String openApp=HOST_URL+"/app/resources/appOpenScreenDataReport"; //开屏数据上报

        String memberJurisdiction =HOST_URL+"/app/resources/getMemberJurisdiction";//查看用户权限

        String sendAuthCode =HOST_URL+"/app/resources/sendAuthCode";//发送验证码

    }

    /**
     *其他功能
     */
    interface Other{

        String feedback=HOST_URL+"/app/feedback/add";//反馈

    }
}
