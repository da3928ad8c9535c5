/*
 * Sets up the app's single activity. It handles Hilt-style injection through a lazily built
 * component manager, the splash screen, system bar appearance, a Compose background, and the
 * navigation graph whose start destination the main view model chooses. onCreate must call
 * initViewModels, and through it super.onCreate, which fires the injection listener, before any
 * injected field is read. Each incoming intent, whether at creation or through onNewIntent, is
 * passed to viewModel.redirect in a coroutine. Navigation view model events drive animateEllipse,
 * which keeps one animator at a time in ellipseAnimator. onCreate also enables or disables the
 * receiver component from a feature flag.
 */
package com.rentenia.earbuds.presentation.main

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.build.AppConfig
import app.build.HorizontalAlignment as HorizontalPosition
import app.build.Brand as Platform
import app.build.VerticalAlignment as VerticalPosition
import theme.AppTheme
import base.BaseActivity
import com.rentenia.earbuds.WhiteLabelApp
import com.rentenia.earbuds.presentation.widget.RenteniaIxnoVanReceiver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.internal.GeneratedComponentManager as ComponentHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import app.main.MainActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import flowutil.FlowObserver
import helpers.LifecycleHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.connect.MainViewModel
import main.NavigationViewModel
import main.SplashManager
import devices.DeviceProfile as AppProperties
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import storetheme.StoreThemeApplicator
import styles.ThemeConfigurator as ThemeApplicator
import util.AppUtils
import windowsetup.WindowSetup

/**
 * Main activity of the application.
 *
 * Applies the splash screen and navigation graph to the view and
 * handles redirection for incoming intents.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), ComponentHolder<Any> {
    /**
     * Holds the saved-state handle holder taken in initViewModels, and onDestroy clears it.
     */
    var savedStateHolder: SavedStateHolder? = null

    /**
     * Volatile so that the double-checked creation in getComponentManager publishes the instance
     * across threads; it stays null until first requested.
     */
    @Volatile @JvmField
    var componentManager: ComponentManager? = null
    /**
     * Monitor object for the synchronized block in getComponentManager.
     */
    val lock = Any()
    /**
     * Guards against injecting twice if the context-available listener fires more than once.
     */
    var injected = false

    init {
        // The listener runs when the context becomes available during super.onCreate, so the
        // @Inject fields below are set only after initViewModels has run; reading them earlier
        // throws, because they are lateinit.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivityEntryPoint).inject(this)
            }
        }
    }

    /**
     * Inflated once on first access, without synchronization; splashView and animateEllipse use
     * this same instance.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Returned by createContentView as the activity's content.
     */
    val splashView: View by lazy { binding.root }
    val navigationViewModel: NavigationViewModel by viewModels()
    val viewModel: MainViewModel by viewModels()
    val deviceConnectionViewModel: app.connect.DeviceConnectionViewModel by viewModels()
    /**
     * The running ellipse animation, kept so that the next animateEllipse call can cancel it
     * before starting another.
     */
    var ellipseAnimator: ObjectAnimator? = null

    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var splashManager: SplashManager
    @Inject lateinit var themeApplicator: ThemeApplicator
    @Inject lateinit var appProperties: AppProperties
    @Inject lateinit var storeThemeApplicator: StoreThemeApplicator
    @Inject lateinit var lifecycleHelper: LifecycleHelper

    /**
     * Takes the bundle already filtered by onCreate, so null here means either a fresh start or
     * that state restore is disabled.
     */
    fun initViewModels(bundle: Bundle?) {
        super.onCreate(bundle)
        // The saved-state holder lives in a retained view model so it survives configuration changes
        val holder = getComponentManager().savedStateHandleHolder
        savedStateHolder = holder
        // Extras are set only when the holder reports itself invalid, so a holder carried over
        // keeps its existing extras.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Inflates the navigation graph resource, replaces its start destination with the id from the
     * view model and installs it, replacing any graph set earlier.
     */
    fun setNavigationGraph(startDestination: Int) {
        val navigator = Navigation.findNavController(this, 2131362953)
        val graph = navigator.navInflater.inflate(2131820546)
        graph.setStartDestination(startDestination)
        navigator.setGraph(graph, null)
    }

    /**
     * Returns without changing anything unless the build type is one of the two light-status-bar
     * flavors; failures from the insets controller are logged, not thrown.
     */
    fun setLightStatusBars(isLight: Boolean) {
        if (!AppUtils.isLightStatusBarFlavor(appConfig.brandBuildType)) {
            if (!AppUtils.isAlternateLightStatusBarFlavor(appConfig.brandBuildType)) {
                return
            }
        }
        try {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // The framework factory is wrapped so that view models requested with by viewModels()
            // go through the activity's generated factory.
            val defaultFactory = super.defaultViewModelProviderFactory
            return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
        }

    /**
     * Built lazily through getComponentManager; the init listener casts the result to
     * MainActivityEntryPoint to inject fields.
     */
    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        var savedState = savedInstanceState
        // Installed before initViewModels, which is where super.onCreate runs.
        val splashScreen = installSplashScreen()
        // Drop the saved state when restoring it is disabled
        if (savedState != null) {
            if (!(applicationContext as WhiteLabelApp).isStateRestoreEnabled()) {
                savedState = null
            }
        }
        initViewModels(savedState)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val theme = applicationContext.theme
        // Light system bar content is used only for the builds tested below; every other build
        // keeps dark bar content.
        var extremTruth = false
        // Applied with force set to false, so attributes already set in the theme are kept.
        theme.applyStyle(2132083532, false)
        splashManager.splashScreen = splashScreen
        // With keepSplash false and a keep condition that always returns false, the splash screen
        // is not held on screen once the activity can draw.
        splashManager.keepSplash = false

        val screen = splashManager.splashScreen
        if (screen != null) {
            screen.setKeepOnScreenCondition { false }
        }

        // Each emitted destination rebuilds the graph through setNavigationGraph.
        viewModel.viewAction.observe(this) { startDestination ->
            setNavigationGraph(startDestination)
        }
        deviceConnectionViewModel.uiState.observe(this, app.connect.MainScreenCallback(this, 1))

        // Each event moves the ellipse; the data carries the target alignment, the duration and
        // whether to start from the current position.
        FlowObserver.observe(navigationViewModel.animateToDefaultPosition, this) { data ->
            animateEllipse(data.xType, data.yType, data.duration, data.fromCurrent)
        }

        Logger2.debug("Redirection on create")
        val intent = intent
        // Redirection runs in a coroutine, so onCreate continues while the intent is handled.
        launch { viewModel.redirect(intent) }

        val appConfigDefinition = appConfig.brandBuildType
        // Example: a QUALCOMM build sets extremTruth to true even when none of the flavor checks
        // match.
        if (appConfigDefinition.brandBuild == Platform.QUALCOMM ||
            AppUtils.isLightBarsFlavor(appConfigDefinition) ||
            AppUtils.isAlternateLightBarsFlavor(appConfigDefinition) ||
            AppUtils.isExtraLightBarsFlavor(appConfigDefinition)
        ) {
            extremTruth = true
        }

        try {
            // Status bar and navigation bar appearance both follow the same flag.
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = extremTruth
            controller.isAppearanceLightNavigationBars = extremTruth
        } catch (e: Exception) {
            Logger2.logException(e)
        }

        // Lay out the content behind the system bars
        if (Build.VERSION.SDK_INT >= 30) {
            WindowSetup.configure(window)
            // With this behavior, swiping reveals hidden bars only briefly.
            WindowInsetsControllerCompat(window, window.decorView).systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // On older versions, these flags let the window extend past the screen limits and lay
            // out behind the status and navigation bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        themeApplicator.configureTheme()
        // Only accessed for its initialization check
        storeThemeApplicator

        val composeView = binding.composeView
        composeView.setContent {
            // applyBackground sets a view background rather than emitting composable content, and
            // it runs again whenever this composition recomposes.
            applyBackground(composeView)
        }

        val isPopularCardEnabled = appProperties.features.isPopularCardEnabled()
        // The receiver is toggled on every creation to match the feature flag; DONT_KILL_APP keeps
        // the process running while the component state changes.
        val receiver = ComponentName(this, RenteniaIxnoVanReceiver::class.java)
        val newState = if (isPopularCardEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        packageManager.setComponentEnabledSetting(
            receiver,
            newState,
            PackageManager.DONT_KILL_APP
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the saved-state handle holder when the activity is destroyed.
        savedStateHolder?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.debug("Redirection on new intent")
        // Same redirection path as onCreate, for intents delivered to the activity while it is
        // already running.
        launch { viewModel.redirect(intent) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // When restore is disabled, the whole restore is skipped, including the framework's view
        // state, matching the bundle dropped in onCreate.
        if (!(applicationContext as WhiteLabelApp).isStateRestoreEnabled()) {
            return
        }

        super.onRestoreInstanceState(savedInstanceState)

        Logger2.debug("Restore navigation state.")
        val navigation = navigationViewModel
        // Restores navigation state in the navigation view model's coroutine scope after the
        // framework has restored the views.
        navigation.launch { navigation.restoreNavigationState() }
    }

    override fun onTrimMemory(level: Int) {
        Logger2.debug("MainActivity | trim memory")
        super.onTrimMemory(level)
    }

    override fun createContentView(): View {
        return splashView
    }

    @Composable
    fun applyBackground(view: ComposeView) {
        // Both gradient colors are the theme background, so the result is a solid fill.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(AppTheme.colors.background.toArgb(), AppTheme.colors.background.toArgb())
        )
        drawable.shape = GradientDrawable.RECTANGLE
        view.background = drawable
    }

    /**
     * Positions refer to the ellipse's top-left corner, so each target subtracts half the ellipse
     * size to center it on an edge or on the container's middle.
     */
    fun animateEllipse(xType: HorizontalPosition, yType: VerticalPosition, duration: Long, fromCurrent: Boolean) {
        // Cancels any running move so that two animators never drive the ellipse at once.
        ellipseAnimator?.cancel()

        val ellipse = binding.ellipse
        val container = binding.root
        val interpolator = AccelerateInterpolator()
        // Sizes are read at call time; before layout they are zero, which puts every target at 0.
        val containerHeight = container.height
        val containerWidth = container.width
        val ellipseHeight = ellipse.height
        val ellipseWidth = ellipse.width

        val halfEllipseHeight = ellipseHeight / 2.0f
        // Example: with a container 1000 high and an ellipse 200 high, TOP gives -100, CENTER
        // gives 400 and BOTTOM gives 900.
        val targetY = when (yType) {
            VerticalPosition.TOP -> -halfEllipseHeight
            VerticalPosition.CENTER -> containerHeight.toFloat() / 2 - halfEllipseHeight
            VerticalPosition.BOTTOM -> containerHeight.toFloat() - halfEllipseHeight
        }

        val halfEllipseWidth = ellipseWidth / 2.0f
        // Same rule horizontally: LEFT places the ellipse's center on the left edge and RIGHT on
        // the right edge.
        val targetX = when (xType) {
            HorizontalPosition.LEFT -> -halfEllipseWidth
            HorizontalPosition.CENTER -> containerWidth.toFloat() / 2.0f - halfEllipseWidth
            HorizontalPosition.RIGHT -> containerWidth.toFloat() - halfEllipseWidth
        }

        val path = Path()
        // With fromCurrent, the path is a straight line from the current position to the target;
        // otherwise it is a single point, so the ellipse jumps straight to the target.
        if (fromCurrent) {
            path.moveTo(ellipse.x, ellipse.y)
            path.lineTo(targetX, targetY)
        } else {
            path.moveTo(targetX, targetY)
        }
        // Animates the X and Y properties together along the path's coordinates, using the
        // accelerating interpolator.
        val animator = ObjectAnimator.ofFloat(ellipse, View.X, View.Y, path)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.start()
        ellipseAnimator = animator
    }

    /**
     * Double-checked creation: the unsynchronized check skips locking once the manager exists, and
     * the second check under the lock stops two threads from each building one.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
