package com.normetix.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated method runs only for a logged-in user (CheckLoginAspect).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckLogin {
    // 游客时是否发出登录广播
    boolean needLogin() default true;

    // 是否要求用户资料完整
    boolean needCompleteInfo() default false;
}
