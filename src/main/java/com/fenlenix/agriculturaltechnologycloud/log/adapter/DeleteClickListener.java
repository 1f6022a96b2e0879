/*
 * Row click handler that keeps one log bean, its adapter and its list position. On click it builds
 * a confirm dialog through DialogUtils whose callback is a ConfirmDeleteListener, which reads
 * these same fields back when the user confirms.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.view.DialogUtils;

final class DeleteClickListener implements View.OnClickListener
{

	final MyUpdateLogAdapter adapter;
	final ATServiceContent.DataBean bean;

	final int position;

	DeleteClickListener(MyUpdateLogAdapter adapter,
			ATServiceContent.DataBean bean, int position)
	{
		this.adapter = adapter;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// 是否删除
		AlertDialog.Builder builder = DialogUtils.createConfirmDialog(adapter.context,
				"是否删除该条日志",
				new ConfirmDeleteListener(this));
		// The dialog is stored on the adapter before it is shown, so each click replaces the
		// adapter's earlier dialog reference.
		adapter.dialog = builder.create();
		adapter.dialog.show();
	}

}
