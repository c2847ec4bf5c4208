/*
 * Handles the reply to the webstatistics request and sets WebstatisticActivity.loaded from the
 * outcome. what 1 and 2 show the 202 and 203 toasts. what 0 writes the text held by
 * app.getBannerTitle() to webstatistics.xml, parses it under the webstatistics key, deletes it and
 * branches on getControlServer(). "0" fills the list with initList, "5" returns to LoginActivity,
 * "11" and "19" show the no-data toast, and anything else shows 201.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class WebstatisticHandler extends Handler
{
    final WebstatisticActivity activity;

    WebstatisticHandler ( WebstatisticActivity paramWebstatisticActivity)
    {
        this.activity = paramWebstatisticActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            switch (paramMessage.what)
            {
            case 1:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "网络异常，请查看网络连接(202)", 0).show();
                this.activity.loaded = false;
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "网络异常，请查看网络连接(203)", 0).show();
                this.activity.loaded = false;
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("webstatistics.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("webstatistics.xml", "webstatistics", this.activity);
                FileStore.deleteStoredFile("webstatistics.xml", this.activity);
                if (this.activity.app.getControlServer().equals("0"))
                {
                    // initList runs before loaded is set, so an exception from it leaves loaded
                    // unchanged and shows the 201 toast from the catch.
                    this.activity.initList();
                    this.activity.loaded = true;
                    this.activity.progressDialog.dismiss();
                    return;
                }
                if (this.activity.app.getControlServer().equals("5"))
                {
                    Intent localIntent = new Intent(this.activity, LoginActivity.class);
                    // Every login redirect in these handlers passes the same "error" extra of "1"
                    // to LoginActivity.
                    localIntent.putExtra("error", "1");
                    this.activity.progressDialog.dismiss();
                    this.activity.startActivity(localIntent);
                    this.activity.finish();
                    return;
                }
                if ((this.activity.app.getControlServer().equals("11")) || (this.activity.app.getControlServer().equals("19")))
                {
                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "暂无数据", 0).show();
                    this.activity.loaded = false;
                    return;
                }
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "数据异常，请重新加载(201)", 0).show();
                this.activity.loaded = false;
                return;
            }
        }
        catch (Exception localException)
        {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "数据异常，请重新加载(201)", 0).show();
        }
    }
}
