/*
 * Click handler that opens ServiceContentActivity for one log. It passes the captured bean's id
 * under the "id" extra and starts the activity from the adapter's context.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.activity.ServiceContentActivity;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;

final class OpenDetailClickListener implements View.OnClickListener
{

	final MyUpdateLogAdapter adapter;
	
	final ATServiceContent.DataBean bean;

	OpenDetailClickListener(MyUpdateLogAdapter adapter,
			ATServiceContent.DataBean bean)
	{
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(adapter.context, ServiceContentActivity.class);

		// The id is read from the bean when the click happens, not when the listener is created.
		intent.putExtra("id", bean.getId());
		adapter.context.startActivity(intent);
	}
}
