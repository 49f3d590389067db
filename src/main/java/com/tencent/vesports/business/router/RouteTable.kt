/*
 * Declares every route as an entry in one of two maps: activities keyed by path, and providers
 * keyed by interface name with their path. Root, Group, Providers and Interceptors turn those maps
 * into ARouter's table shapes. register hands those classes' names to LogisticsCenter so ARouter
 * reads them at init. A path's group is its first segment, so a new route needs only a map entry.
 */
package com.tencent.vesports.business.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.tencent.vesports.business.account.UserService
import com.tencent.vesports.business.account.UserServiceImpl
import com.tencent.vesports.business.account.login.LoginActivity
import com.tencent.vesports.business.account.loginkeep.LoginKeepActivity
import com.tencent.vesports.business.chat.ChatRoomActivity
import com.tencent.vesports.business.chat.export.ChatService
import com.tencent.vesports.business.chat.export.ChatServiceImpl
import com.tencent.vesports.business.identityAuthen.AccountService
import com.tencent.vesports.business.identityAuthen.AccountServiceImpl
import com.tencent.vesports.business.identityAuthen.realName.RealNameAuthenActivity
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.personalCenter.myMatch.MyMatchActivity
import com.tencent.vesports.business.main.personalCenter.mySubActivity.MySubActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.PersonalAccountActivity
import com.tencent.vesports.business.setting.agreement.AgreementListActivity
import com.tencent.vesports.business.splash.SplashActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.web.WebRouterImpl
import com.tencent.vesports.business.web.WebService

/**
 * ARouter's route tables for the paths, providers and interceptors the app uses. ARouter's annotation
 * processor and register plugin, which would make and load these, are not part of this build: the tables
 * are written here and handed to ARouter the way that plugin does (LogisticsCenter.register), before
 * ARouter.init.
 */
object RouteTable {

    private val activities = mapOf(
        "/main/main" to MainActivity::class.java,
        "/launch/splash" to SplashActivity::class.java,
        "/login/login" to LoginActivity::class.java,
        "/account/login" to LoginActivity::class.java,
        "/account/login_keep" to LoginKeepActivity::class.java,
        "/account/RealNameAuthActivity" to RealNameAuthenActivity::class.java,
        "/web/web" to BaseWebActivity::class.java,
        "/chatroom/main" to ChatRoomActivity::class.java,
        "/live_room/main" to LivePlayingActivity::class.java,
        "/agreement/list" to AgreementListActivity::class.java,
        "/user/personal_detail" to PersonalAccountActivity::class.java,
        "/user/match_list" to MyMatchActivity::class.java,
        "/user/subscribe_list" to MySubActivity::class.java
    )

    /** Provider interface name to (path, implementation). */
    private val providers = mapOf(
        UserService::class.java.name to ("/user/service" to UserServiceImpl::class.java),
        ChatService::class.java.name to ("/chat/service" to ChatServiceImpl::class.java),
        AccountService::class.java.name to ("/account/service" to AccountServiceImpl::class.java),
        WebService::class.java.name to ("/web/service" to WebRouterImpl::class.java),
        DegradeService::class.java.name to ("/router/degrade" to DegradeServiceImpl::class.java),
        PathReplaceService::class.java.name to ("/router/path_replace" to PathReplaceServiceImpl::class.java),
        PretreatmentService::class.java.name to ("/router/pretreatment" to PretreatmentServiceImpl::class.java)
    )

    /**
     * Takes the text between the first and second slash, so "/account/login_keep" gives "account".
     * A path with no second slash makes indexOf return -1 and substring throw, so every path needs
     * at least two segments.
     */
    private fun group(path: String) = path.substring(1, path.indexOf('/', 1))

    class Root : IRouteRoot {
        // Every group named by any path points to the same Group class, for example main, launch,
        // account, user, chat and router.
        override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
            (activities.keys + providers.values.map { it.first }).forEach { routes[group(it)] = Group::class.java }
        }
    }

    /** One group class holds every route: ARouter loads it for whichever group is asked first. */
    class Group : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // Providers appear here by path as well, so they can be reached by path as well as by
            // interface. The null parameter map, priority -1 and extra Int.MIN_VALUE describe a
            // route that declares no parameters, priority or extra flags.
            activities.forEach { (path, cls) -> atlas[path] = RouteMeta.build(RouteType.ACTIVITY, cls, path, group(path), null, -1, Int.MIN_VALUE) }
            providers.values.forEach { (path, cls) -> atlas[path] = RouteMeta.build(RouteType.PROVIDER, cls, path, group(path), null, -1, Int.MIN_VALUE) }
        }
    }

    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            RouteTable.providers.forEach { (name, route) ->
                providers[name] = RouteMeta.build(RouteType.PROVIDER, route.second, route.first, group(route.first), null, -1, Int.MIN_VALUE)
            }
        }
    }

    class Interceptors : IInterceptorGroup {
        override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
            // The keys are priorities, and ARouter runs interceptors in ascending order, so
            // LoginInterceptor sees each navigation before VesInterceptor.
            interceptors[1] = LoginInterceptor::class.java
            interceptors[2] = VesInterceptor::class.java
        }
    }

    fun register() {
        // LogisticsCenter.register is private, so it is looked up by reflection and made
        // accessible. It loads a class by name and files it under the table interface that class
        // implements.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            Root::class.java.name, Providers::class.java.name, Interceptors::class.java.name
        ).forEach { register.invoke(null, it) }
    }
}
