/*
 * Binds SignInActivity's views for ButterKnife. inject looks up the account and password EditTexts
 * and the commit button in source, and throws if any of them is missing. It routes the button's
 * clicks to target.onClick. reset nulls the two field references but leaves the button's listener
 * in place.
 */
package com.pelvano.park.mall.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;

public class SignInActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.SignInActivity> implements Injector<T>
{
  @Override public void inject(final Finder finder, final T target, Object source)
  {
    target.mEtAccount = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'"), R.id.et_account, "field 'mEtAccount'");
    target.mEtPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    // DebouncingOnClickListener calls doClick, which passes the clicked view on to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target)
  {
    target.mEtAccount = null;
    target.mEtPwd = null;
  }
}
