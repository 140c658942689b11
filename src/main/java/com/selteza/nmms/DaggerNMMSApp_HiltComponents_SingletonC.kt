/*
 * Builds the app's dependency graph as a tree of components. The singleton root keeps three
 * providers that each build their object once and then reuse it: an OkHttp client, a Retrofit
 * instance built from that client, and a NetworkAPI created from that Retrofit. Each builder
 * checks that its required Android object was set, then creates its component and passes down the
 * singleton and, where needed, the retained and activity components. Activities and fragments get
 * a view-model factory keyed by six view-model class names, and a view-model component builds each
 * one through an integer-id switching provider. Only the sync-data view model reaches the network
 * chain, while the others get fresh repositories built with no arguments.
 */
package com.selteza.nmms

import android.app.Activity
import android.app.Service
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.selteza.nmms.core.di.module.ApiModule_ProvideRetrofitFactory
import com.selteza.nmms.core.network.NetworkAPI
import com.selteza.nmms.modules.dashboard.DashboardRepository
import com.selteza.nmms.repository.EkycRepository
import com.selteza.nmms.repository.SearchRepository
import com.selteza.nmms.repository.SyncDataRepository
import com.selteza.nmms.repository.UploadExemptedAttendanceRepository
import com.selteza.nmms.view_model.DashboardViewModel
import com.selteza.nmms.view_model.EkycViewModel
import com.selteza.nmms.view_model.SearchViewModel
import com.selteza.nmms.view_model.SplashViewModel
import com.selteza.nmms.view_model.SyncDataViewModel
import com.selteza.nmms.view_model.UploadExemptedAttendanceViewModel

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.Provider

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.internal.Util

import retrofit2.Retrofit

@DaggerGenerated
class DaggerNMMSApp_HiltComponents_SingletonC {
    class Builder

    /**
     * Root component: its three providers are wrapped in DoubleCheck, so each object is built on
     * its first get() and the same instance is returned afterwards.
     */
    class SingletonCImpl : NMMSApp_HiltComponents.SingletonC() {
        /**
         * This self-reference is handed to child builders so that every lower component reaches
         * these same cached providers.
         */
        val singletonCImpl: SingletonCImpl = this
        /**
         * The Retrofit branch (id 1) reads this field, so every Retrofit call shares the one
         * client built here.
         */
        val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(
            SwitchingProvider<OkHttpClient>(this, 2)
        )
        val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(
            SwitchingProvider<Retrofit>(this, 1)
        )
        /**
         * The first get() here runs the whole chain: NetworkAPI (id 0) asks for Retrofit (id 1),
         * which asks for the OkHttp client (id 2), and each is then cached.
         */
        val networkAPIProvider: Provider<NetworkAPI> = DoubleCheck.provider(
            SwitchingProvider<NetworkAPI>(this, 0)
        )

        /**
         * Each call returns a new builder; the service component it yields holds no bindings.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder {
            return ServiceCBuilder()
        }

        /**
         * Nothing is contributed to this set, so it is always empty.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> {
            return Collections.emptySet()
        }

        /**
         * No binding is marked eager, so nothing is built at startup and the network chain waits
         * for its first request.
         */
        fun getEagerSingletons(): Set<Any> {
            return Collections.emptySet()
        }

        /**
         * Each call gives a fresh builder bound to this root, so every retained component shares
         * the singleton providers.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonCImpl)
        }

        // id 0: NetworkAPI, id 1: Retrofit, id 2: OkHttpClient
        class SwitchingProvider<T>(val singletonCImpl: SingletonCImpl, val id: Int) : Provider<T> {
            /**
             * Nested ifs choose the branch by id, and any id outside 0–2 throws AssertionError
             * carrying that id. For example, get() with id 0 goes through retrofitProvider and
             * then okHttpClientProvider, so a NetworkAPI request can build all three objects.
             */
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                val singletonCImpl = this.singletonCImpl
                val id = this.id
                if (id != 0) {
                    if (id != 1) {
                        if (id != 2) {
                            throw AssertionError(id)
                        }
                        // Client whose three timeouts are all set to one minute
                        val builder = OkHttpClient.Builder()
                        val unit = TimeUnit.MINUTES
                        builder.connectTimeout(1, unit)
                        builder.readTimeout(1, unit)
                        builder.writeTimeout(1, unit)
                        // The unchecked cast holds because id 2 is used only by
                        // okHttpClientProvider, whose type is OkHttpClient.
                        return builder.build() as T
                    }
                    // The Retrofit setup lives in ApiModule's provideRetrofit. This line passes it
                    // the cached client instead of a new one.
                    return ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get()) as T
                }
                // Going through the cached provider keeps one Retrofit, and create() returns an
                // implementation of the NetworkAPI interface backed by it.
                val retrofit = singletonCImpl.retrofitProvider.get()
                return retrofit.create(NetworkAPI::class.java) as T
            }
        }
    }

    class ServiceCImpl : NMMSApp_HiltComponents.ServiceC()

    /**
     * Holds the root so that the activity components it builds share the singleton providers. It
     * also owns one retained lifecycle object.
     */
    class ActivityRetainedCImpl(val singletonCImpl: SingletonCImpl) : NMMSApp_HiltComponents.ActivityRetainedC() {
        val activityRetainedCImpl: ActivityRetainedCImpl = this
        /**
         * DoubleCheck makes one RetainedLifecycleImpl per retained component, so repeated
         * getActivityRetainedLifecycle calls return the same object.
         */
        val lifecycleProvider: Provider<RetainedLifecycleImpl> = DoubleCheck.provider(
            SwitchingProvider<RetainedLifecycleImpl>()
        )

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return lifecycleProvider.get() as ActivityRetainedLifecycle
        }

        /**
         * Every call makes a new builder, and the activity component it builds receives both the
         * root and this retained component.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder {
            val activityRetainedCImpl = this.activityRetainedCImpl
            val singletonCImpl = this.singletonCImpl
            return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        /**
         * This component has a single binding, so get() needs no id switch and builds a new
         * RetainedLifecycleImpl on each call; the DoubleCheck wrapper above limits that to one.
         */
        class SwitchingProvider<T> : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return RetainedLifecycleImpl() as T
            }
        }
    }

    /**
     * A new instance is built per view-model request by ViewModelCBuilder. Its providers have no
     * DoubleCheck wrapper, so each get() creates a new view model and repository.
     */
    class ViewModelCImpl(val singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) : NMMSApp_HiltComponents.ViewModelC() {
        /**
         * The ids 0–5 given here must match the branches in SwitchingProvider.get, or the casts
         * there would return the wrong type.
         */
        val dashboardViewModelProvider: Provider<DashboardViewModel> =
            SwitchingProvider<DashboardViewModel>(this, 0)
        val ekycViewModelProvider: Provider<EkycViewModel> =
            SwitchingProvider<EkycViewModel>(this, 1)
        val searchViewModelProvider: Provider<SearchViewModel> =
            SwitchingProvider<SearchViewModel>(this, 2)
        val splashViewModelProvider: Provider<SplashViewModel> =
            SwitchingProvider<SplashViewModel>(this, 3)
        val syncDataViewModelProvider: Provider<SyncDataViewModel> =
            SwitchingProvider<SyncDataViewModel>(this, 4)
        val uploadExemptedAttendanceViewModelProvider: Provider<UploadExemptedAttendanceViewModel> =
            SwitchingProvider<UploadExemptedAttendanceViewModel>(this, 5)

        /**
         * Keys are fully qualified class names stored as strings, and LazyClassKeyMap lets callers
         * look them up by Class. For example, SyncDataViewModel::class.java maps to the provider
         * with id 4.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            val builder = LinkedHashMap<String, Any>()
            val dashboardViewModelProvider = this.dashboardViewModelProvider
            val map = builder
            map.put("com.selteza.nmms.view_model.DashboardViewModel", dashboardViewModelProvider)
            map.put("com.selteza.nmms.view_model.EkycViewModel", ekycViewModelProvider)
            map.put("com.selteza.nmms.view_model.SearchViewModel", searchViewModelProvider)
            map.put("com.selteza.nmms.view_model.SplashViewModel", splashViewModelProvider)
            map.put("com.selteza.nmms.view_model.SyncDataViewModel", syncDataViewModelProvider)
            map.put("com.selteza.nmms.view_model.UploadExemptedAttendanceViewModel", uploadExemptedAttendanceViewModelProvider)
            // The map always holds six entries here, so the unmodifiable wrapper is the branch
            // taken.
            val providers: Map<String, Any> =
                if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map)
            @Suppress("UNCHECKED_CAST")
            return LazyClassKeyMap.of(providers) as Map<Class<*>, javax.inject.Provider<ViewModel>>
        }

        /**
         * No view model uses assisted injection, so this map is always empty.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
            return Collections.emptyMap()
        }

        // Creates the view model matching the provider's id
        class SwitchingProvider<T>(val viewModelCImpl: ViewModelCImpl, val id: Int) : Provider<T> {
            /**
             * Each id builds a new object: 0, 1, 2 and 5 pair a view model with a new no-argument
             * repository, 3 builds SplashViewModel with no arguments, and 4 wraps the shared
             * NetworkAPI in a SyncDataRepository. Any other id throws AssertionError.
             */
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                val id = this.id
                if (id != 0) {
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    if (id != 5) {
                                        throw AssertionError(id)
                                    }
                                    return UploadExemptedAttendanceViewModel(UploadExemptedAttendanceRepository()) as T
                                }
                                // This is the only view-model branch that touches the singleton,
                                // and it reuses the cached NetworkAPI instead of creating one.
                                return SyncDataViewModel(SyncDataRepository(viewModelCImpl.singletonCImpl.networkAPIProvider.get())) as T
                            }
                            return SplashViewModel() as T
                        }
                        return SearchViewModel(SearchRepository()) as T
                    }
                    return EkycViewModel(EkycRepository()) as T
                }
                return DashboardViewModel(DashboardRepository()) as T
            }
        }

        @IdentifierNameString
        class LazyClassKeyProvider {
            companion object {
                const val key: Int = 0
            }
        }
    }

    /**
     * Keeps both parent components so it can hand them to the view-model and fragment builders it
     * creates.
     */
    class ActivityCImpl(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl) : NMMSApp_HiltComponents.ActivityC() {
        val activityCImpl: ActivityCImpl = this

        /**
         * Each call builds a new key map in which all six view-model names are true, plus a new
         * ViewModelCBuilder. The names match the keys of ViewModelCImpl.getHiltViewModelMap.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val builder = LinkedHashMap<String, Boolean>()
            val present = true
            val map = builder
            map.put("com.selteza.nmms.view_model.DashboardViewModel", present)
            map.put("com.selteza.nmms.view_model.EkycViewModel", present)
            map.put("com.selteza.nmms.view_model.SearchViewModel", present)
            map.put("com.selteza.nmms.view_model.SplashViewModel", present)
            map.put("com.selteza.nmms.view_model.SyncDataViewModel", present)
            map.put("com.selteza.nmms.view_model.UploadExemptedAttendanceViewModel", present)
            val keys: Map<String, Boolean> =
                if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map)
            val keyMap = LazyClassKeyMap.of(keys)
            val activityRetainedCImpl = this.activityRetainedCImpl
            val singletonCImpl = this.singletonCImpl
            val viewModelCBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            // The factory gets the builder instead of a finished component, so a view-model
            // component is built per request.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelCBuilder)
        }

        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            // Builds a temporary ViewModelCImpl only to read its map keys and marks each one true.
            // No provider's get() is called, so no view model is created.
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl).getHiltViewModelMap().keys.associateWith { true }
        }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
            return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        override fun viewComponentBuilder(): ViewComponentBuilder {
            return ViewCBuilder()
        }

        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            // Passes itself so that the fragment component can hand factory requests back to this
            // activity component.
            return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        @IdentifierNameString
        class LazyClassKeyProvider {
            companion object {
                const val key: Int = 0
            }
        }
    }

    class ViewCImpl : NMMSApp_HiltComponents.ViewC()

    /**
     * Only the activity component is kept, because the view-model factory is the only thing this
     * component serves.
     */
    class FragmentCImpl(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl, val activityCImpl: ActivityCImpl) : NMMSApp_HiltComponents.FragmentC() {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            // Fragments use the same six view-model keys as their activity, though each call
            // builds a new factory object.
            return activityCImpl.getHiltInternalFactoryFactory()
        }

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
            return ViewWithFragmentCBuilder()
        }
    }

    class ViewWithFragmentCImpl : NMMSApp_HiltComponents.ViewWithFragmentC()

    class ServiceCBuilder : NMMSApp_HiltComponents.ServiceC.Builder {
        var service: Service? = null

        /**
         * The bound service is handed only to Preconditions.checkBuilderRequirement; ServiceCImpl
         * keeps no reference to
         * it.
         */
        override fun build(): ServiceComponent {
            Preconditions.checkBuilderRequirement(service, Service::class.java)
            return ServiceCImpl()
        }

        /**
         * Stores the service so that build() can check it was set.
         */
        override fun service(service: Service): ServiceComponentBuilder {
            this.service = service
            return this
        }
    }

    class ViewModelCBuilder(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl) : NMMSApp_HiltComponents.ViewModelC.Builder {
        var savedStateHandle: SavedStateHandle? = null
        var viewModelLifecycle: ViewModelLifecycle? = null

        /**
         * Both setters must have run with non-null values first, otherwise checkBuilderRequirement
         * throws before any component is created. Neither value is passed on to ViewModelCImpl.
         */
        override fun build(): ViewModelComponent {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
        }

        /**
         * This setter accepts null; a missing lifecycle only fails later in build().
         */
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        /**
         * A null handle is also accepted here and is only rejected when build() runs.
         */
        override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
            this.savedStateHandle = handle
            return this
        }
    }

    class ViewCBuilder : NMMSApp_HiltComponents.ViewC.Builder {
        var view: View? = null

        /**
         * The bound view goes only to Preconditions.checkBuilderRequirement and is not kept by
         * ViewCImpl.
         */
        override fun build(): ViewComponent {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewCImpl()
        }

        override fun view(view: View): ViewComponentBuilder {
            this.view = view
            return this
        }
    }

    class ViewWithFragmentCBuilder : NMMSApp_HiltComponents.ViewWithFragmentC.Builder {
        var view: View? = null

        /**
         * As with the other view builder, the view is only checked and ViewWithFragmentCImpl keeps
         * no reference to it.
         */
        override fun build(): ViewWithFragmentComponent {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewWithFragmentCImpl()
        }

        override fun view(view: View): ViewWithFragmentComponentBuilder {
            this.view = view
            return this
        }
    }

    class FragmentCBuilder(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl, val activityCImpl: ActivityCImpl) : NMMSApp_HiltComponents.FragmentC.Builder {
        var fragment: Fragment? = null

        /**
         * The fragment must have been set first. The new component is then built from the three
         * parent components alone.
         */
        override fun build(): FragmentComponent {
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            val activityCImpl = this.activityCImpl
            val singletonCImpl = this.singletonCImpl
            val activityRetainedCImpl = this.activityRetainedCImpl
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }
    }

    class ActivityCBuilder(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl) : NMMSApp_HiltComponents.ActivityC.Builder {
        var activity: Activity? = null

        /**
         * The activity must have been set before this call, but ActivityCImpl is built only from
         * the two parent components.
         */
        override fun build(): ActivityComponent {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
        }

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }
    }

    class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) : NMMSApp_HiltComponents.ActivityRetainedC.Builder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        /**
         * The holder is checked with Preconditions.checkBuilderRequirement and then dropped; the
         * retained component is
         * built from the singleton alone.
         */
        override fun build(): ActivityRetainedComponent {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            return ActivityRetainedCImpl(singletonCImpl)
        }

        /**
         * A null holder is accepted here and only rejected once build() runs.
         */
        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?): ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }
    }
}
