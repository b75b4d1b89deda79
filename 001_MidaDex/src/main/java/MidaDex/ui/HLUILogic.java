/*
 * Switches between a normal UI and a transition overlay. Setting nextState to 0 or more requests a
 * change, which the next Logic call applies before updating. Leaving state 1 drops the transition
 * UI, and entering state 1 creates one from transUIType. In state 1 both UIs update and draw,
 * until the transition's NextNextFrame returns true and the state goes back to 0.
 */
package MidaDex.ui;

import MidaDex.base.HLGraphics;

public class HLUILogic
{
  public static final byte UI_STATE_NORMAL = 0;
  public static final byte UI_STATE_TRANS = 1;
  /**
   * Starts at 0, so the first Logic call enters state 0 and needs curUI to be set already.
   */
  public int nextState = 0;
  HLUI curUI;
  HLUI transUI;
  int transUIType;
  HLUISeedManager uiSeedManager;
  public int curState = -1;
  boolean isTranning = false;
  
  public void Load(int type) {}
  
  public int Logic()
  {
    int result = 0;
    if (this.nextState >= 0)
    {
      switch (this.curState)
      {
      case 1: 
        this.transUI = null;
      }
      this.curState = this.nextState;
      this.nextState = -1;
      switch (this.curState)
      {
      case 1: 
        this.transUI = this.uiSeedManager.CreateUI(this.transUIType);
      }
    }
    switch (this.curState)
    {
    case 0: 
      result = this.curUI.Logic();
      break;
    case 1: 
      this.curUI.Logic();
      // In state 1 the current UI still runs its logic, but its result is dropped and 0 is
      // returned.
      if (this.transUI.NextNextFrame()) {
        this.nextState = 0;
      }
      break;
    }
    return result;
  }
  
  public void Render(HLGraphics g)
  {
    switch (this.curState)
    {
    case 0: 
      this.curUI.Render(g);
      break;
    case 1: 
      this.curUI.Render(g);
      this.transUI.Render(g);
      break;
    }
  }
}
