/*
 * Binds the seller to a partner by invite code. If UserInfo already holds a partner number, the
 * field and button are locked and the partner's name is fetched for the tips line. Otherwise the
 * button parses the typed code as a Long and starts a two-step request. The GETNAME step fetches
 * the partner name and asks for confirmation in a dialog. Confirming repeats the request with
 * BIND, and success stores the number in UserInfo and closes the page.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.user.SellerBindCopartnerResponse;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

/**
 * @desc 绑定合伙人页面
 */

public class BindInviteCodeActivity extends BaseActivity {

  @BindView(R.id.etCode)
  EditText etCode;

  @BindView(R.id.btBind)
  Button btBind;

  @BindView(R.id.tvTips)
  TextView tvTips;


  /**
   * Last code parsed from the input; it is set only when parsing succeeds.
   */
  private Long inviteCode;

  @Override
  protected int getLayoutId() {
    return 2131427376;
  }

  @Override
  protected String getTitleName() {
    return "绑定合伙人";
  }

  @Override
  protected int getMenu() {
    return 0;
  }

  @Override
  protected OnMenuClickListener getMenuClick() {
    return null;
  }

  @Override
  protected boolean canBack() {
    return true;
  }

  @Override
  protected void initViewsAndEvents() {

    // A stored partner number means binding already happened, so input and button are disabled and
    // only the name lookup runs.
    if (UserInfo.getInstance().getCopartnerNo() != null) {
      etCode.setText(UserInfo.getInstance().getCopartnerNo() + "");
      etCode.setEnabled(false);
      getCopartnerName(UserInfo.getInstance().getCopartnerNo());

      ViewUtils.setEditTextToRight(etCode);

      btBind.setText("已绑定合伙人");
      btBind.setEnabled(false);
    } else {
      btBind.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String code = etCode.getText().toString().trim();

          // The text is trimmed first, so input made only of spaces counts as empty.
          if (StringUtils.isEmpty(code)) {
            Utils.showToast("请输入正确的邀请码");
            return;
          }
          try {
            // Text that is not a number, or a number beyond the Long range, such as "12a", throws
            // NumberFormatException and only shows a toast.
            inviteCode = Long.parseLong(code);
            getSellerBindCopartner(inviteCode, "GETNAME");
          } catch (NumberFormatException e) {
            Utils.showToast("邀请码有误");
            e.printStackTrace();
          }
        }
      });
    }
  }


  /**
   * Name lookup without a wait dialog; a failure or a response with no name leaves tvTips
   * unchanged.
   */
  private void getCopartnerName(Long copartnerNo) {
    ApiClient.getSellerBindCopartner(copartnerNo, "GETNAME",
        new ResultCallback<SellerBindCopartnerResponse>() {
          @Override
          public void onSuccess(SellerBindCopartnerResponse response) {
            if (response != null && response.getCopartnerName() != null) {
              tvTips.setText("您已绑定" + response.getCopartnerName() + "，无法修改绑定。");
            }
          }

          @Override
          public void onFailure(String message) {

          }
        });
  }


  /**
   * 获取合伙人信息
   */
  private void getSellerBindCopartner(final Long copartnerNo, final String actionType) {
    // A null code or empty action returns before the wait dialog is shown, so there is nothing to
    // dismiss.
    if (copartnerNo == null || StringUtils.isEmpty(actionType)) {
      return;
    }
    showWaitDialog();
    ApiClient.getSellerBindCopartner(copartnerNo, actionType,
        new ResultCallback<SellerBindCopartnerResponse>() {
          @Override
          public void onFailure(String message) {
            // The wait dialog is dismissed in both callbacks so it cannot stay open after the
            // request ends.
            dismissWaitDialog();
            Utils.showToast(message);
          }

          @Override
          public void onSuccess(SellerBindCopartnerResponse response) {
            dismissWaitDialog();

            // actionType is captured as final, so the callback knows which step answered; any
            // other value matches no case and does nothing.
            switch (actionType) {
              case "GETNAME":
                DialogUtil.showDialog(mContext, "是否绑定 “" + response.getCopartnerName() + "”？",
                    new OnDialogClickListener() {
                      @Override
                      public void onConfirm(View v) {
                        // Confirming sends the same number again with action BIND; cancel does
                        // nothing and leaves the page open for another code.
                        getSellerBindCopartner(copartnerNo, "BIND");
                      }

                      @Override
                      public void onCancel(View cancelButton) {

                      }
                    });
                break;

              case "BIND":
                UserInfo.getInstance().setCopartnerNo(copartnerNo);
                Utils.showToast("绑定成功");
                finish();
                break;
            }
          }
        });
  }
}
