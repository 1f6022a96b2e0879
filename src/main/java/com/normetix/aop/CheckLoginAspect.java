/*
 * Guards methods annotated with CheckLogin: around each execution it asks the shared UserInfoModel
 * whether the user is a guest and runs the method only when not. For a guest it may instead
 * broadcast a login request within the app.
 */
package com.normetix.aop;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckLoginAspect {
    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    /** The singleton the woven call sites use (ajc adds this to an aspect it compiles). */
    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    @Pointcut("execution(@com.normetix.annotation.aspect.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void annotationUserLogin(CheckLogin checkLogin) {

    }

    @Around("annotationUserLogin(checkLogin)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        if (UserInfoModel.shared().isGuest()) {
            // The body is skipped either way; a null annotation counts as needLogin true, so only
            // an explicit needLogin of false ends a guest call silently without the login
            // broadcast.
            if (checkLogin == null || checkLogin.needLogin()) {
                Intent intent = new Intent();
                intent.setAction("normetix_action_login");
                LocalBroadcastManager.getInstance(NormetixApp.getAppComponent().getApplication()).sendBroadcast(intent);
            }
        } else {
            joinPoint.proceed();
        }
    }

}
