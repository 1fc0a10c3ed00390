package com.elrazo.bosszy.host

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.time.Duration

/**
 * Drives the app in its Robolectric host as a person would: starts an activity, follows each
 * activity the app starts (handing the result back when one started for a result finishes), types
 * into fields, taps views and dialog buttons, and reads what the screen shows.
 */
class AppDriver {

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val stack = ArrayList<Entry>()

    /** Implicit intents no screen of this app takes (dial, share...), in the order started. */
    val outsideIntents = ArrayList<Intent>()

    /**
     * The outside apps the host plays, by action (camera, gallery, crop: see DevicePhotos): each
     * answers an intent started for a result with the data it hands back, or null to cancel.
     */
    val outsideApps = HashMap<String, (Intent) -> Intent?>()

    /** Permissions the person refuses when the app asks for them (all others are allowed). */
    val refusedPermissions = HashSet<String>()

    init {
        // Work the app sends to the io threads runs at once, on the calling thread, so that each
        // action settles before the screen is read (the replies still reach the main thread by post).
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DevicePhotos.install(this)
        catchProcessExits()
        // The device plays any sound the app gives it (a one-second clip here).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    val activity: Activity get() = stack.last().activity

    /** True once the last screen has finished. */
    val finished: Boolean get() = stack.isEmpty()

    /** The dialog on top of the current screen, if one is showing. */
    val dialog: Dialog?
        get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The popup window on top of the current screen, if one is showing. */
    val popup: PopupWindow?
        get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    /** Starts [intent]'s activity as the first screen. */
    fun launch(intent: Intent): AppDriver {
        push(intent, -1)
        settle()
        return this
    }

    /** Starts the activity the manifest names as launcher. */
    fun launchApp(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return launch(Intent(main).setClassName(info.packageName, info.name))
    }

    /** Runs what is due on the main thread, follows started and finished activities, until quiet. */
    fun settle(): AppDriver {
        var quiet = 0
        while (quiet < 3) {
            exitsRestart { shadowOf(Looper.getMainLooper()).idle() }
            if (followStarted() || popFinished()) quiet = 0 else quiet++
        }
        return this
    }

    /** Lets [millis] of time pass on the main thread (delayed posts, countdowns). */
    fun wait(millis: Long): AppDriver {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return settle()
    }

    /** Lets a reply from another thread (a stand-in's, on its own thread) come back: settles until [done], for up to 5 s. */
    fun until(done: AppDriver.() -> Boolean): AppDriver {
        for (i in 0 until 100) {
            if (done()) break
            Thread.sleep(50)
            settle()
        }
        return this
    }

    private fun id(idName: String): Int {
        val id = RuntimeEnvironment.getApplication().resources.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().packageName)
        require(id != 0) { "no id named $idName" }
        return id
    }

    /** The view with this id name, a shown one first (a hidden tab's views come after). */
    fun view(idName: String): View {
        val id = id(idName)
        return visibleViews().firstOrNull { it.id == id }
            ?: roots().asSequence().mapNotNull { it.findViewById<View>(id) }.firstOrNull()
            ?: throw IllegalStateException("no view $idName on ${activity.javaClass.simpleName}")
    }

    /** The text the view of this id name shows. */
    fun text(idName: String): String = (view(idName) as TextView).text.toString()

    /**
     * Types into the field with this id name (or into the field it holds, as the pay password boxes
     * hold theirs), or else the visible field with this hint.
     */
    fun type(target: String, text: String): AppDriver {
        val field = try {
            view(target)
        } catch (e: IllegalArgumentException) {
            visibleViews().firstOrNull { it is EditText && it.hint?.toString() == target }
                ?: throw IllegalStateException("no field \"$target\" on ${activity.javaClass.simpleName}")
        }
        (visible(field).filterIsInstance<EditText>().firstOrNull() ?: field as EditText).setText(text)
        return settle()
    }

    /**
     * Taps the view with this id name, or else the toolbar menu item with this id name, or else the
     * first visible view (or link) showing exactly this text.
     */
    fun tap(target: String): AppDriver {
        val view = try {
            view(target)
        } catch (e: IllegalArgumentException) {
            visibleViews().firstOrNull { it is TextView && it.text.toString() == target }
                ?: return tapLink(target)
        } catch (e: IllegalStateException) {
            val id = id(target)
            val toolbar = visibleViews().filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(id) != null }
                ?: throw e
            toolbar.menu.performIdentifierAction(id, 0)
            return settle()
        }
        // A row of a ListView (or a dialog's choice list) that takes no click itself: the list's item click.
        val chain = generateSequence(view) { it.parent as? View }.takeWhile { it !is AdapterView<*> }.toList()
        val row = chain.lastOrNull()?.takeIf { it.parent is AdapterView<*> && chain.none { v -> v.isClickable } }
        if (row != null) {
            val list = row.parent as AdapterView<*>
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
        } else {
            exitsRestart { clickable(view).performClick() }
        }
        return settle()
    }

    /** Taps the link (a clickable span) that shows [text] within a longer text. */
    private fun tapLink(text: String): AppDriver {
        for (view in visibleViews().filterIsInstance<TextView>()) {
            val spanned = view.text as? Spanned ?: continue
            val start = spanned.indexOf(text).takeIf { it >= 0 } ?: continue
            val link = spanned.getSpans(start, start + text.length, ClickableSpan::class.java).firstOrNull() ?: continue
            link.onClick(view)
            return settle()
        }
        throw IllegalStateException("nothing shows \"$text\" on ${activity.javaClass.simpleName}")
    }

    /** Opens the screen of an ARouter route from the current one, as a developer's tool does. */
    fun open(route: String): AppDriver {
        ARouter.getInstance().build(route).navigation(activity)
        return settle()
    }

    /** Taps the navigation (up) button of the screen's toolbar. */
    fun up(): AppDriver {
        val toolbar = visibleViews().filterIsInstance<Toolbar>().first()
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        return settle()
    }

    /** Taps row [position] of the list with this id name, or the view with [childIdName] in that row. */
    fun tapItem(listIdName: String, position: Int, childIdName: String? = null): AppDriver {
        val adapterView = view(listIdName) as? AdapterView<*>
        if (adapterView != null) {
            adapterView.measure(0, 0)
            adapterView.layout(0, 0, 1080, 100000)
            val row = adapterView.getChildAt(position - adapterView.firstVisiblePosition)
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position))
            return settle()
        }
        val list = view(listIdName) as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100000)
        list.scrollToPosition(position)
        list.layout(0, 0, 1080, 100000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val child = childIdName?.let { row.findViewById<View>(id(it)) }
        clickable(child ?: row).performClick()
        return settle()
    }

    /** Presses the soft keyboard's action key (search, done...) in the field of this id name. */
    fun imeAction(idName: String): AppDriver {
        val field = view(idName) as TextView
        field.onEditorAction((field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE)
        return settle()
    }

    /** Pulls the list with this id name down from its top (scrolled there first), as to refresh it. */
    fun pull(listIdName: String): AppDriver {
        val list = shown(listIdName)
        list.scrollBy(0, -1000000)
        val time = SystemClock.uptimeMillis()
        val pulled = list.resources.displayMetrics.density * 200
        list.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        list.onTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 100f, 10f + pulled, 0))
        return settle()
    }

    /** Scrolls the list with this id name (shown 400 px high) to its end, as to load more. */
    fun scrollToEnd(listIdName: String): AppDriver {
        shown(listIdName).scrollBy(0, 1000000)
        settle()
        // The rows that came in are shown, the list kept at its end (without asking for more).
        val list = view(listIdName) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shown(listIdName)
        return this
    }

    private fun shown(listIdName: String): RecyclerView {
        val list = view(listIdName) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        return list
    }

    /** Presses a key (Enter on a search field, Back inside a web page) with the view of this id name focused. */
    fun press(keyCode: Int, idName: String): AppDriver {
        val view = view(idName).apply { isFocusableInTouchMode = true }
        view.requestFocus()
        shadowOf(activity).setCurrentFocus(view)
        // The focused view has the key first; what it leaves goes to the screen.
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(action, keyCode)
            if (!view.dispatchKeyEvent(event)) activity.dispatchKeyEvent(event)
        }
        return settle()
    }

    /**
     * The back key: closes a popup or dialog on top, else goes to the screen: its onKeyDown, and
     * onBackPressed unless a screen of its own took the key there.
     */
    fun back(): AppDriver {
        val dialog = dialog
        val popup = popup
        val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        if (popup != null) popup.dismiss() else if (dialog != null) dialog.onBackPressed()
        else if (!activity.onKeyDown(KeyEvent.KEYCODE_BACK, key) || key.flags and KeyEvent.FLAG_START_TRACKING != 0) activity.onBackPressed()
        return settle()
    }

    /**
     * The screen the current one started for [requestCode] returns [resultCode] and [data] (a test
     * handing over what a screen behind a licence returns); what that opens comes up.
     */
    fun result(requestCode: Int, resultCode: Int, data: Intent?): AppDriver {
        deliver(requestCode, resultCode, data)
        return settle()
    }

    private fun deliver(requestCode: Int, resultCode: Int, data: Intent?) {
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onActivityResult", from(Int::class.javaPrimitiveType, requestCode),
            from(Int::class.javaPrimitiveType, resultCode), from(Intent::class.java, data))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The visible texts of the screen (and of a dialog on it), in order. */
    fun texts(): List<String> = roots().flatMap { root ->
        visible(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList()
    }

    /** The screen as lines: `[id] Type "text"` for each visible view that has an id or a text. */
    fun describe(): String {
        val out = StringBuilder("== ${activity.javaClass.simpleName}")
        activity.title?.takeIf { it.isNotBlank() }?.let { out.append(" \"").append(it).append('"') }
        out.append('\n')
        for (root in roots()) {
            if (root !== activity.window.decorView) out.append("-- dialog --\n")
            for (view in visible(root)) {
                val name = if (view.id > 0) try {
                    view.resources.getResourceEntryName(view.id)
                } catch (e: Exception) { null } else null
                val text = when (view) {
                    is EditText -> "\"${view.text}\"" + (view.hint?.let { " (hint: $it)" } ?: "")
                    is TextView -> view.text.toString().takeIf { it.isNotBlank() }?.let { "\"$it\"" }
                    is WebView -> shadowOf(view).lastLoadedUrl?.let { "page $it" }
                    else -> null
                }
                val state = if (view is Checkable) (if (view.isChecked) " [x]" else " [ ]") else ""
                if (text == null && state.isEmpty() && !(name != null && (view.isClickable || view is ImageView))) continue
                out.append("  ").append(name?.let { "[$it] " } ?: "").append(view.javaClass.simpleName)
                    .append(state).append(text?.let { " $it" } ?: "").append('\n')
            }
        }
        toast()?.let { out.append("toast: ").append(it).append('\n') }
        return out.toString()
    }

    private fun roots(): List<View> {
        val roots = ArrayList<View>()
        popup?.contentView?.rootView?.let { roots.add(it) }
        dialog?.window?.decorView?.let { roots.add(it) }
        roots.add(activity.window.decorView)
        return roots
    }

    /** The visible views of the screen and of a popup or dialog on it. */
    private fun visibleViews(): Sequence<View> = roots().asSequence().flatMap { visible(it) }

    private fun visible(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(visible(root.getChildAt(i)))
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable && v !is ImageView) v = v.parent as? View
        return v ?: view
    }

    private fun push(intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.controller?.pause()
        val controller = Robolectric.buildActivity(type, intent).setup()
        if (stack.isNotEmpty()) stack.last().controller.stop()
        stack.add(Entry(controller, requestCode))
        // The display gives each surface of the screen its buffer (a camera preview draws there).
        for (surface in visible(controller.get().window.decorView).filterIsInstance<SurfaceView>()) {
            shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        }
    }

    private fun followStarted(): Boolean {
        if (finished) return false
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = shadowOf(activity).nextStartedActivityForResult
        val intent = started?.intent ?: app.nextStartedActivity ?: return false
        if (started != null) app.nextStartedActivity
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            // The person allows what the app asks for, but what he refuses; the answer goes back the way the system sends it.
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
            app.grantPermissions(*names.filterNot { it in refusedPermissions }.toTypedArray())
            app.denyPermissions(*names.filter { it in refusedPermissions }.toTypedArray())
            val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) {
                    if (names[it] in refusedPermissions) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED })
            // To the activity or the fragment that asked (RxPermissions asks through a fragment).
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, answer)
            return true
        }
        if (intent.component == null) {
            // An implicit intent (dial, share, camera...): resolved by no screen of this app.
            val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            if (resolved == null || resolved.activityInfo.packageName != RuntimeEnvironment.getApplication().packageName) {
                println("[host] outside intent: $intent")
                outsideIntents.add(intent)
                val outside = outsideApps[intent.action]
                if (started != null && outside != null) {
                    val answer = outside(intent)
                    shadowOf(activity).receiveResult(intent, if (answer != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
                }
                return true
            }
            intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name)
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            val existing = stack.indexOfLast { it.activity.javaClass.name == intent.component!!.className }
            // With SINGLE_TOP the existing screen stays and gets the intent (onNewIntent).
            val reuse = existing >= 0 && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
                && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0
            val keep = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) 0 else if (reuse) existing + 1 else if (existing < 0) stack.size else existing
            while (stack.size > keep) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
            if (reuse) {
                stack.last().controller.newIntent(intent).restart().start().resume()
                return true
            }
        }
        push(intent, started?.requestCode ?: -1)
        return true
    }

    private fun popFinished(): Boolean {
        val index = stack.indexOfLast { it.activity.isFinishing }
        if (index < 0) return false
        val entry = stack.removeAt(index)
        val shadow = shadowOf(entry.activity)
        if (index == stack.size && stack.isNotEmpty()) {
            val below = stack.last()
            if (entry.requestCode >= 0) deliver(entry.requestCode, shadow.resultCode, shadow.resultIntent)
            entry.controller.pause()
            below.controller.restart().start().resume()
            entry.controller.stop().destroy()
        } else {
            entry.controller.pause().stop().destroy()
        }
        return true
    }

    /**
     * Runs [action]; when the app ends its process in it (System.exit), the host does what the
     * device does: the app's screens are gone, and an alarm the app set starts it again in a new
     * process (a new Application, then the alarm's screen).
     */
    private fun exitsRestart(action: () -> Unit) {
        try {
            action()
        } catch (e: Throwable) {
            if (generateSequence(e) { it.cause }.none { it is SecurityException && it.message == EXIT }) throw e
            dialog?.dismiss()
            stack.clear()
            val app = RuntimeEnvironment.getApplication()
            val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm ?: return
            val fresh = app.javaClass.getDeclaredConstructor().newInstance() as Application
            ReflectionHelpers.callInstanceMethod<Any>(fresh, "attach", from(Context::class.java, app.baseContext))
            fresh.onCreate()
            push(shadowOf(alarm.operation).savedIntent, -1)
        }
    }

    companion object {
        private const val EXIT = "System.exit"

        /** An exit on the app's main thread ends the app, not the host (see exitsRestart). */
        private fun catchProcessExits() {
            if (System.getSecurityManager() != null) return
            val appThread = Thread.currentThread()
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: java.security.Permission) {}
                override fun checkPermission(perm: java.security.Permission, context: Any?) {}
                override fun checkExit(status: Int) {
                    if (Thread.currentThread() === appThread) throw SecurityException(EXIT)
                }
            })
        }
    }
}
