/*
 * Save handler for the security question screen. It rejects an empty answer with a toast;
 * otherwise it stores the answer, the selected question and a set flag in one commit.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;
import android.widget.Toast;

class SecurityAnswerClick implements View.OnClickListener {
	final Change_Security_Questions questions;

	SecurityAnswerClick(Change_Security_Questions questions) {
		this.questions = questions;
	}

	@Override
	public void onClick(View v) {

		// Only an empty field is rejected; an answer made of spaces is saved exactly as typed.
		if (questions.txtAnswer.getText().toString().length() == 0) {
			Toast.makeText(questions, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
		} else {

			questions.editor.putString("Security_Ans", questions.txtAnswer.getText().toString());
			questions.editor.putString("Security_Que", questions.selectedQuestion);
			questions.editor.putBoolean("Security", true);
			questions.editor.commit();
			Toast.makeText(questions, "Change Security Question sucessfully.", Toast.LENGTH_LONG).show();
		}
	}
}
