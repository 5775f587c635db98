/*
 * Hosts a plan preview fragment for the plan type carried in the launch intent, which other code
 * sets by opening it through start.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle

import app.ui.BaseBillingActivity
import app.ui.NutritionPlanType
import com.dradatro.android.balance.lite.R

class PlanPreviewActivity : BaseBillingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_with_container)

        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on first creation; commitNow applies it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.support.design.R.id.container,
                    PlanPreviewFragment.newInstance(intent.extras!!.getSerializable(EXTRA_PLAN) as NutritionPlanType),
                    PlanPreviewFragment::class.java.simpleName
                )
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_PLAN = "plan"

        fun start(context: Context, nutritionPlanType: NutritionPlanType) {
            context.startActivity(Intent(context, PlanPreviewActivity::class.java).putExtra(EXTRA_PLAN, nutritionPlanType))
        }
    }
}
