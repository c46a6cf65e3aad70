/*
 * Fills the team list fragment's team type from its arguments bundle when the router injects the
 * fragment.
 */
package com.elvivan.module.common.mine.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

class `MyTeamListFragment$$ARouter$$Autowired` : ISyringe {

  /** target must be a MyTeamListFragment; a missing teamType argument leaves the field unchanged. */
  override fun inject(target: Any?) {
    val substitute = target as MyTeamListFragment
    // When arguments is null the elvis keeps the current value, so the field's own initial value
    // acts as the default.
    substitute.mTeamType = substitute.arguments?.getInt("teamType", substitute.mTeamType) ?: substitute.mTeamType
  }
}
