/*
 * Clears the four PIN indicators and the typed digits held on the shared adapter when the back
 * text is tapped. The adapter's backPressed flag alternates on each tap, so only every other tap
 * actually does the clearing.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

class ClearPasscodeListener
  implements View.OnClickListener
{
  final LockPagerAdapter adapter;

  ClearPasscodeListener(LockPagerAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v)
  {
    // While input is blocked, a tap only sets backPressed. The next unblocked tap then just resets
    // the flag without clearing anything.
    if (this.adapter.inputBlocked)
      this.adapter.backPressed = true;
    else if (this.adapter.backPressed)
      this.adapter.backPressed = false;
    else
    {
      this.adapter.backPressed = true;
      // Reset the passcode indicators and the typed digits
      if (this.adapter.typedPasscode.length() > 0)
      {
        this.adapter.effectText0.setBackgroundResource(R.drawable.openpass);
        this.adapter.effectText1.setBackgroundResource(R.drawable.openpass);
        this.adapter.effectText2.setBackgroundResource(R.drawable.openpass);
        this.adapter.effectText3.setBackgroundResource(R.drawable.openpass);
        this.adapter.typedPasscode = "";
      }
    }
  }
}
