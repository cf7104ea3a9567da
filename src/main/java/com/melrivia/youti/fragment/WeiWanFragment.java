package com.melrivia.youti.fragment;

/**
 * History tab listing unfinished exercise sets ("未完成"): WanFragment with the other filter. It has
 * no bindings of its own, so ButterKnife uses WanFragment_ViewBinding.
 */
public class WeiWanFragment extends WanFragment {
    public WeiWanFragment() {
        isaccomplish = "未完成";
    }
}
