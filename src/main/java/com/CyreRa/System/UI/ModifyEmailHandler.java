/*
 * Turns the server reply to an email change into UI updates. When what is 0, the response is
 * parsed through a temp XML file and the result code is read from getTalkSound; a what of 1 means
 * request failure and 2 means no network. Code "0" stores the typed email in app, displays it and
 * clears the input. Code "5" clears the owner id and opens LoginActivity. Any other code shows
 * error 80001. Outcomes 0 to 2 and any exception dismiss progressDialog.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class ModifyEmailHandler extends Handler {
    final ModifyemailActivity owner;

    ModifyEmailHandler(ModifyemailActivity modifyemailactivity) {
        super();
        owner = modifyemailactivity;
    }

     @Override
	public void handleMessage(Message msg) 
     {
        try
        {
            int i = msg.what;
            if(i == 0)
            {
                FileStore.writeFile("modifyemail.xml", owner.app.getBannerTitle(), owner);
                FileStore.readFile("modifyemail.xml", "setemail", owner);
                FileStore.deleteStoredFile("modifyemail.xml", owner);
                String result = owner.app.getTalkSound();
                if(result.equals("0"))
                {
                    // emailInput is read before it is cleared below, so the stored and displayed
                    // address is the one just submitted.
                    owner.app.setEmail(owner.emailInput.getText().toString());
                    owner.currentEmailView.setText(owner.emailInput.getText());
                    owner.emailInput.setText("");
                    owner.progressDialog.dismiss();
                    Toast.makeText(owner, "邮箱修改成功", Toast.LENGTH_SHORT).show();
                } else
                if(result.equals("5"))
                {
                    owner.app.setOwnerId("");
                    owner.app.setOwnerId("");
                    Intent intent = new Intent(owner, LoginActivity.class);
                    intent.putExtra("error", "1");
                    owner.progressDialog.dismiss();
                    owner.startActivity(intent);
                    owner.finish();
                } else
                {
                	owner.progressDialog.dismiss();
                    Toast.makeText(owner, "邮箱修改失败,请重试(80001)", Toast.LENGTH_SHORT).show();
                }
            } else
            if(i == 1)
            {
            	owner.progressDialog.dismiss();
                Toast.makeText(owner, "邮箱修改失败,请重试(80002)", Toast.LENGTH_SHORT).show();
            } else
            if(i == 2)
            {
            	owner.progressDialog.dismiss();
                Toast.makeText(owner, "无网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception ex)
        {
            // A parse failure or a null result code reports the same 80001 message as an
            // unrecognised result.
            owner.progressDialog.dismiss();
            Toast.makeText(owner, "邮箱修改失败,请重试(80001)", Toast.LENGTH_SHORT).show();
        }
    }
}
