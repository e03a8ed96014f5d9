/*
 * Base for fragments whose view comes from the generated ViewBinding class named as the type
 * argument. onCreateView inflates that binding by reflection. onViewCreated marks the view live
 * and calls the subclass's initData. onDestroyView clears the mark and cancels this fragment's
 * requests through RequestManager. Network results are moved to the UI thread via the host
 * activity and land in overridable handlers that hide the loading indicator by default.
 */
package com.raldador.beautymakeup.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.utils.StatusBarUtil
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment(), OnRequestListener {
    lateinit var binding: VB
    var baseActivity: BaseActivity<*>? = null
    var viewCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Works only when the subclass directly extends BaseFragment with a concrete binding, e.g.
        // class X : BaseFragment<FooBinding>(). An intermediate generic subclass gives a type
        // variable or an unparameterized superclass, and the casts throw.
        val type = javaClass.genericSuperclass
        val aClass = (type as ParameterizedType).actualTypeArguments[0]
        val method: Method = (aClass as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            java.lang.Boolean.TYPE
        )
        // Calls the binding's static inflate with attachToParent false, since the fragment manager
        // attaches the returned root itself. The fragment's own layoutInflater is used, not the
        // inflater argument.
        binding = method.invoke(null, layoutInflater, container, false) as VB //反射赋值

        return binding.root
    }

    abstract fun initData()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // initData runs only after binding is assigned, so subclasses may use views there.
        initData()
    }

    open fun setStatusBarPadding() {
        // Sets top padding to the status bar height and zeroes the other three sides, overwriting
        // any padding set in the layout.
        binding.root.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
    }

    open fun setStatusBarPadding(v: View) {
        v.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
    }

    open fun isSelected() {}

    /**
     * 发起请求
     *
     * @param baseRequest  请求对象
     * @param clazz    请求返回数据的JavaBean对象
     * @param listener 请求返回数据回调监听
     */
    fun sendRequest(
        baseRequest: BaseRequest,
        clazz: Class<*>?,
        listener: OnRequestListener
    ) {
        RequestManager.sendRequest(baseRequest, clazz, false, listener)
    }

    /**
     * 发起请求
     *
     * @param baseRequest  请求对象
     * @param clazz    请求返回数据的JavaBean对象
     * @param listener 请求返回数据回调监听
     */
    fun sendRequestForList(
        baseRequest: BaseRequest,
        clazz: Class<*>?,
        listener: OnRequestListener
    ) {
        // Same as sendRequest except it passes true as RequestManager's third argument.
        RequestManager.sendRequest(baseRequest, clazz, true, listener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity or this cast throws. The reference is never cleared, and
        // the toast and loading helpers throw NullPointerException if called before attach.
        baseActivity = activity as BaseActivity<*>?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        RequestManager.cancel(this)
    }

    /**
     * 显示吐司
     *
     * @param strRes
     */
    fun showToast(strRes: Int) {
        baseActivity!!.showToast(resources.getString(strRes))
    }

    /**
     * 显示吐司
     *
     * @param msg
     */
    fun showToast(msg: String?) {
        baseActivity!!.showToast(msg)
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        baseActivity!!.showLoading()
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        baseActivity!!.hideLoading()
    }

    /**
     * 网络请求失败时回调
     *
     * @param request  请求信息体
     * @param response 返回信息体
     */
    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
        // If the fragment is no longer attached, the result is dropped rather than delivered.
        if (activity != null) {
            activity?.runOnUiThread {
                onRequestFailureOnUi(
                    request,
                    response
                )
            }
        }
    }

    /**
     * 网络请求成功回调
     *
     * @param request  请求信息体
     * @param response 返回信息体
     */
    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        if (activity != null) {
            activity?.runOnUiThread {
                onRequestSuccessOnUi(
                    request,
                    response
                )
            }
        }
    }

    open fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        hideLoading()
        // Subclasses that override these should call super or hide the loading indicator
        // themselves.
        showToast(response.message)
    }

    open fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        hideLoading()
    }
}
