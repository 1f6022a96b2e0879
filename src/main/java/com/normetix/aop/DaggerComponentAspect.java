/*
 * Injects Dagger dependencies into a view just before any method annotated with InjectComponent
 * runs. The advice reads the annotation's name, treats the executing object as a BaseView and
 * picks a helper by that name. Each helper builds the matching generated component from the view's
 * base module and the application-wide component, then lets ComponentReflectionInjector fill the
 * view. Because this is before advice, the annotated method's body already sees the injected
 * fields. Names come from DaggerComponentConfig, and a name without a case here injects nothing.
 */
package com.normetix.aop;

import static com.normetix.aop.DaggerComponentConfig.COMMUNITYCOMPONENT;
import static com.normetix.aop.DaggerComponentConfig.COURSECOMPONENT;
import static com.normetix.aop.DaggerComponentConfig.PROFARMERCOMPONENT;
import static com.normetix.aop.DaggerComponentConfig.SHORTVIDEOCOMPONENT;
import static com.normetix.aop.DaggerComponentConfig.STATISTICALCOMPONENT;
import static com.normetix.aop.DaggerComponentConfig.TRAINCLASSCOMPONENT;
import static com.normetix.aop.DaggerComponentConfig.USERCOMPONENT;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.injection.CommunityComponent;
import com.normetix.business.community.injection.DaggerCommunityComponent;
import com.normetix.business.course.injection.CourseComponent;
import com.normetix.business.course.injection.DaggerCourseComponent;
import com.normetix.business.profarmer.injection.DaggerProFarmerComponent;
import com.normetix.business.profarmer.injection.ProFarmerComponent;
import com.normetix.business.shortvideo.injection.DaggerShortVideoComponent;
import com.normetix.business.shortvideo.injection.ShortVideoComponent;
import com.normetix.business.statistical.injection.DaggerStatisticalComponent;
import com.normetix.business.statistical.injection.StatisticalComponent;
import com.normetix.business.trainclass.injection.DaggerTrainClassComponent;
import com.normetix.business.trainclass.injection.TrainClassComponent;
import com.normetix.business.user.injection.DaggerUserComponent;
import com.normetix.business.user.injection.UserComponent;
import com.normetix.common.ComponentReflectionInjector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class DaggerComponentAspect {
    /**
     * Single shared instance returned by aspectOf; the aspect keeps no fields, so one instance can
     * serve every woven call site.
     */
    private static final DaggerComponentAspect INSTANCE = new DaggerComponentAspect();

    /** The singleton the woven call sites use (ajc adds this to an aspect it compiles). */
    public static DaggerComponentAspect aspectOf() {
        return INSTANCE;
    }
    /**
     * Matches the execution of any method carrying InjectComponent and binds that annotation to
     * the parameter, so the advice receives the component name directly; the empty body only
     * anchors the pointcut.
     */
    @Pointcut("execution(@com.normetix.annotation.aspect.InjectComponent * *(..)) && @annotation(injectComponent)")
    public void annotationInjectComponent(InjectComponent injectComponent){

    }

    /**
     * Runs ahead of the annotated method's body; if a helper throws, the exception propagates and
     * the method body does not run.
     */
    @Before("annotationInjectComponent(injectComponent)")
    public void beforeJoinPoint(JoinPoint joinPoint, InjectComponent injectComponent) throws Throwable{
        String comName = injectComponent.value();
        // The annotated method must be an instance method of a BaseView: another type makes this
        // cast throw ClassCastException, and a static method yields null here, which then fails at
        // getBaseModule.
        BaseView view = (BaseView) joinPoint.getThis();

        // A switch on String compares with equals, so labels must match exactly; a name with no
        // case, such as the NEWSCOMPONENT value, leaves the view uninjected without any error.
        switch(comName){
            case USERCOMPONENT : injectUserComponent(view); break;
            case TRAINCLASSCOMPONENT : injectTrainClassComponent(view); break;
            case COMMUNITYCOMPONENT : injectCommunityComponent(view); break;
            case COURSECOMPONENT : injectCourseComponent(view); break;
            case PROFARMERCOMPONENT : injectProFarmerComponent(view); break;
            case STATISTICALCOMPONENT : injectStatisticalComponent(view); break;
            case SHORTVIDEOCOMPONENT : injectShortVideoComponent(view); break;
        }
    }

    /**
     * Builds a fresh UserComponent on every call from the view's own base module and the component
     * returned by NormetixApp.getAppComponent, which must already exist when the annotated method
     * runs.
     */
    private void injectUserComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<UserComponent>(
                UserComponent.class,
                DaggerUserComponent.builder()
                        .baseModule(view.getBaseModule())
                        .appComponent(NormetixApp.getAppComponent()).build()
        );
        // The injector gets both the component interface and the built instance, and inject then
        // fills the view's fields through that component.
        injector.inject(view);
    }

    /**
     * Same steps as the user helper with TrainClassComponent; the helpers differ only in interface
     * and generated builder, so adding a component means a new constant, a switch case and a
     * helper like this.
     */
    private void injectTrainClassComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<TrainClassComponent>(
                TrainClassComponent.class, DaggerTrainClassComponent.builder()
                .baseModule(view.getBaseModule())
                .appComponent(NormetixApp.getAppComponent()).build()
        );
        injector.inject(view);
    }

    /**
     * Nothing is cached, so each annotated call rebuilds a new CommunityComponent graph for the
     * view.
     */
    private void injectCommunityComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<CommunityComponent>(
                CommunityComponent.class, DaggerCommunityComponent.builder()
                .baseModule(view.getBaseModule())
                .appComponent(NormetixApp.getAppComponent()).build()
        );
        injector.inject(view);
    }

    /**
     * Course dependencies come from the same view module plus the shared application component.
     */
    private void injectCourseComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<CourseComponent>(
                CourseComponent.class, DaggerCourseComponent.builder()
                .baseModule(view.getBaseModule())
                .appComponent(NormetixApp.getAppComponent()).build()
        );
        injector.inject(view);
    }

    /**
     * The view's getBaseModule result feeds this builder, so it must not be null when the
     * annotated method runs.
     */
    private void injectProFarmerComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<ProFarmerComponent>(
                ProFarmerComponent.class, DaggerProFarmerComponent.builder()
                .baseModule(view.getBaseModule())
                .appComponent(NormetixApp.getAppComponent()).build()
        );
        injector.inject(view);
    }

    /**
     * Same construction as the other helpers, for StatisticalComponent.
     */
    private void injectStatisticalComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<StatisticalComponent>(
                StatisticalComponent.class, DaggerStatisticalComponent.builder()
                .baseModule(view.getBaseModule())
                .appComponent(NormetixApp.getAppComponent()).build()
        );
        injector.inject(view);
    }

    /**
     * Last supported name; later constants in DaggerComponentConfig reach no helper like this one.
     */
    private void injectShortVideoComponent(BaseView view){
        ComponentReflectionInjector injector = new ComponentReflectionInjector<ShortVideoComponent>(
                ShortVideoComponent.class, DaggerShortVideoComponent.builder()
                .baseModule(view.getBaseModule())
                .appComponent(NormetixApp.getAppComponent()).build()
        );
        injector.inject(view);
    }
}
