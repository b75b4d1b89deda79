/*
 * Holds one loaded panel of UI controls and turns each update's input into the id of an activated
 * control. Load reads the panel size and a typed list of controls; Logic then clears pressed ids,
 * sends pointer press and release to LogicPointDown and LogicPointUp, and otherwise runs key focus
 * movement and key activation. Focus, working button and pressed id are kept per frame. Most
 * queries fall through to nested frames (control type 9) when this frame has none, so a root frame
 * can answer for the whole tree. Buttons are type 10 controls.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLList;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLUtil;
import MidaDex.control.HLControl_H;
import MidaDex.io.HLFile;

public class HLUIFrame
  extends HLUIFrameImageList
  implements HLUIControl_H, HLInputManager_H, HLControl_H, HLUIControlButton_H
{
  public static final byte WORKING_TYPE_NONE = 0;
  public static final byte WORKING_TYPE_KEY = 1;
  public static final byte WORKING_TYPE_TOUCH = 2;
  /**
   * Frame size as read from the file. GetInt and SetInt expose it as slots 0 and 1.
   */
  public short width;
  public short height;
  HLUISeed owner;
  /**
   * Id of the button pressed during the current Logic call. Logic clears it at the start of every
   * call, and a value of zero or below means none.
   */
  int downControlID;
  /**
   * Button that holds keyboard focus in this frame. RenderEX draws its back and front layers
   * around all the other controls.
   */
  HLUIControlButton focusButton;
  /**
   * Button currently held down. A pointer press or a key activation sets it, and LogicPointUp or
   * the next LogicKeyAction releases it.
   */
  HLUIControlButton workingButton;
  byte workingType = 0;
  
  public HLClass GetClass(HLClassManager classManager)
  {
    // This class and HLUIFrameImageList and HLUISeed all use library index 15, with class indices
    // 16, 17 and 18.
    return classManager.GetLibClass((byte)15, (byte)16);
  }
  
  public int GetInt(int index)
  {
    // Slots 0 and 1 map to width and height. Any other index is handled by the base class.
    switch (index)
    {
    case 0: 
      return this.width;
    case 1: 
      return this.height;
    }
    return super.GetInt(index);
  }
  
  public void SetInt(int index, int value)
  {
    switch (index)
    {
    case 0: 
      // The (short) cast keeps only the low 16 bits, so SetInt(0, 70000) stores 4464.
      this.width = ((short)value);
      break;
    case 1: 
      this.height = ((short)value);
      break;
    default: 
      super.SetInt(index, value);
    }
  }
  
  public boolean GetBoolean(int index)
  {
    return super.GetBoolean(index);
  }
  
  public void SetBoolean(int index, boolean value)
  {
    super.SetBoolean(index, value);
  }
  
  public HLObject GetObject(int index)
  {
    return super.GetObject(index);
  }
  
  public void SetObject(int index, HLObject value)
  {
    super.SetObject(index, value);
  }
  
  public int GetType()
  {
    // This returns 1, while HLUIFrameImageList returns 0.
    return 1;
  }
  
  /**
   * Returns this frame's working button if it has one. Otherwise it returns the first working
   * button found in visible nested frames, in list order and depth-first, or null if there is
   * none.
   */
  public HLUIControlButton GetWorkingButton()
  {
    if (this.workingButton == null)
    {
      for (int i = 0; i < this.itemList.items.length; i++)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible) {
          switch (control.type)
          {
          case 9: 
            HLUIControlButton tempFocusButton = ((HLUIControlFrame)control).GetFrame().GetWorkingButton();
            if (tempFocusButton != null) {
              return tempFocusButton;
            }
            break;
          }
        }
      }
      return null;
    }
    return this.workingButton;
  }
  
  public boolean HasWorkingButton()
  {
    return GetWorkingButton() != null;
  }
  
  /**
   * Same search as GetWorkingButton, applied to focus. A frame with its own focus never looks
   * inside its nested frames.
   */
  public HLUIControlButton GetFocusButton()
  {
    if (this.focusButton == null)
    {
      for (int i = 0; i < this.itemList.items.length; i++)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible) {
          switch (control.type)
          {
          case 9: 
            HLUIControlButton tempFocusButton = ((HLUIControlFrame)control).GetFrame().GetFocusButton();
            if (tempFocusButton != null) {
              return tempFocusButton;
            }
            break;
          }
        }
      }
      return null;
    }
    return this.focusButton;
  }
  
  public boolean HasFocusButton()
  {
    return GetFocusButton() != null;
  }
  
  /**
   * Clears focus in only one place: this frame if it has focus, otherwise the first visible nested
   * frame that reports a clear. Returns whether anything was cleared.
   */
  public boolean ClearFocusButton()
  {
    if (this.focusButton == null)
    {
      for (int i = 0; i < this.itemList.items.length; i++)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible) {
          switch (control.type)
          {
          case 9: 
            if (((HLUIControlFrame)control).GetFrame().ClearFocusButton()) {
              return true;
            }
            break;
          }
        }
      }
      return false;
    }
    this.focusButton = null;
    return true;
  }
  
  /**
   * Focuses the first visible focusable button, searching depth-first in list order through nested
   * frames. With onlyFirst false, an existing focus in this frame is kept and counted as success.
   * With onlyFirst true, that focus is dropped and the search restarts from the first item. A
   * nested frame drops its own focus only when the recursion reaches it.
   */
  public boolean SelecteFirstButton(boolean onlyFirst)
  {
    if (this.focusButton != null)
    {
      if (!onlyFirst) {
        return true;
      }
      this.focusButton = null;
    }
    for (int i = 0; i < this.itemList.items.length; i++)
    {
      HLUIControl control = (HLUIControl)this.itemList.items[i];
      if (control.visible) {
        switch (control.type)
        {
        case 9: 
          if (((HLUIControlFrame)control).GetFrame().SelecteFirstButton(onlyFirst)) {
            return true;
          }
          break;
        case 10: 
          HLUIControlButton button = (HLUIControlButton)control;
          if (button.IsFocusable())
          {
            this.focusButton = button;
            return true;
          }
          break;
        }
      }
    }
    return false;
  }
  
  /**
   * Always drops this frame's focus first. It then focuses the first visible, focusable button
   * with a matching id, and nested frames are searched in their place in the list. If nothing
   * matches, it returns false and this frame is left with no focus.
   */
  public boolean SelecteButton(int id)
  {
    if (this.focusButton != null) {
      this.focusButton = null;
    }
    for (int i = 0; i < this.itemList.items.length; i++)
    {
      HLUIControl control = (HLUIControl)this.itemList.items[i];
      if (control.visible) {
        switch (control.type)
        {
        case 9: 
          if (((HLUIControlFrame)control).GetFrame().SelecteButton(id)) {
            return true;
          }
          break;
        case 10: 
          HLUIControlButton button = (HLUIControlButton)control;
          if ((button.id == id) && (button.IsFocusable()))
          {
            this.focusButton = button;
            return true;
          }
          break;
        }
      }
    }
    return false;
  }
  
  /**
   * Returns this frame's pressed id when it is positive. Otherwise it returns the first positive
   * id from visible nested frames, or 0.
   */
  public int CurDownControlID()
  {
    if (this.downControlID <= 0)
    {
      for (int i = 0; i < this.itemList.items.length; i++)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible) {
          switch (control.type)
          {
          case 9: 
            int result = ((HLUIControlFrame)control).GetFrame().CurDownControlID();
            if (result > 0) {
              return result;
            }
            break;
          }
        }
      }
      return 0;
    }
    return this.downControlID;
  }
  
  /**
   * Resets pressed ids through the whole tree, hidden nested frames included, so no id survives
   * from an earlier Logic call.
   */
  void ClearDownControlID()
  {
    this.downControlID = 0;
    for (int i = 0; i < this.itemList.items.length; i++)
    {
      HLUIControl control = (HLUIControl)this.itemList.items[i];
      switch (control.type)
      {
      case 9: 
        ((HLUIControlFrame)control).GetFrame().ClearDownControlID();
      }
    }
  }
  
  /**
   * Handles a pointer press at HLInputManager.downPointerX/Y inside the given parent rectangle.
   * The focused button gets the first chance to claim it. If it does not, controls are hit-tested
   * from last to first, so the last-drawn control wins, and nested frames recurse with their own
   * area. An enabled hit button toggles when checkOnClick is set, otherwise it becomes checked,
   * and its id becomes the pressed id. Returns true when the press is claimed.
   */
  boolean LogicPointDown(int rectX, int rectY, int rectWidth, int rectHeight) {
	HLRectangle area;
    if (this.focusButton != null)
    {
      area = this.focusButton.GetArea(rectX, rectY, rectWidth, rectHeight);
      if (area.IsContainsPoint1(HLInputManager.downPointerX, HLInputManager.downPointerY))
      {
        if (this.focusButton.enable) {
          if (this.focusButton.checkOnClick) {
            this.focusButton.checked = (!this.focusButton.checked);
          } else {
            this.focusButton.checked = true;
          }
          this.downControlID = this.focusButton.id;
        }
        // A disabled focused button still becomes the working button, so the release goes to it,
        // but LogicPointUp then reports no id for it.
        this.workingButton = this.focusButton;
        return true;
      }
    }
    // While a button is already working, a new press is ignored and false is returned.
    if (this.workingButton == null)
    {
      // topmost control first
      for (int i = this.itemList.items.length - 1; i >= 0; i--)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible)
        {
          area = control.GetArea(rectX, rectY, rectWidth, rectHeight);
          switch (control.type)
          {
          case 9: 
            if (((HLUIControlFrame)control).GetFrame().LogicPointDown(area.x, area.y, area.width, area.height)) {
              return true;
            }
            break;
          case 10: 
            HLUIControlButton button = (HLUIControlButton)control;
            if (area.IsContainsPoint1(HLInputManager.downPointerX, HLInputManager.downPointerY))
            {
              this.workingButton = button;
              // Focus follows the pressed button only when that button is focusable. A
              // non-focusable button can be working while focus stays on another button.
              if (this.workingButton.IsFocusable()) {
                this.focusButton = this.workingButton;
              }
              if (this.workingButton.enable) {
                if (this.workingButton.checkOnClick) {
                  this.workingButton.checked = (!this.workingButton.checked);
                } else {
                  this.workingButton.checked = true;
                }
                this.downControlID = this.workingButton.id;
              }
              return true;
            }
            break;
          }
        }
      }
      return false;
    }
    return false; }
  
  /**
   * Resolves a pointer release at HLInputManager.curPointerX/Y and returns the id to report, or 0.
   * With a working button, an enabled button reports its id only if the release is still inside
   * its area.
   */
  int LogicPointUp(int rectX, int rectY, int rectWidth, int rectHeight) {
	  HLRectangle area;
    int result = 0;
    if (this.workingButton != null)
    {
      if (this.workingButton.enable)
      {
        area = this.workingButton.GetArea(rectX, rectY, rectWidth, rectHeight);
        if (area.IsContainsPoint1(HLInputManager.curPointerX, HLInputManager.curPointerY)) {
          result = this.workingButton.id;
        } else if (this.workingButton.checkOnClick) {
          this.workingButton.checked = (!this.workingButton.checked);
        }
        // A button without checkOnClick stays checked only while it is held, whether or not the
        // release lands inside it.
        if (!this.workingButton.checkOnClick) {
          this.workingButton.checked = false;
        }
      }
    }
    else
    {
      // With no working button here, controls are hit-tested from the last one back, so the
      // topmost control wins.
      for (int i = this.itemList.Count() - 1; i >= 0; i--)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible)
        {
          area = control.GetArea(rectX, rectY, rectWidth, rectHeight);
          if (control.type == 9)
          {
            int tempResult = ((HLUIControlFrame)control).GetFrame().LogicPointUp(area.x, area.y, area.width, area.height);
            if (tempResult > 0)
            {
              result = tempResult;
              break;
            }
          }
          // Buttons are skipped here because they report only through the working-button path. Any
          // other visible control with a positive id reports that id when released over it,
          // without needing a press. A nested frame that returns 0 still gets this check with its
          // own id.
          if ((control.type != 10) && (control.id > 0))
          {
            if (area.IsContainsPoint1(HLInputManager.curPointerX, HLInputManager.curPointerY))
            {
              result = control.id;
              break;
            }
          }
        }
      }
    }
    // The working button is always released, so the next press starts with none.
    this.workingButton = null;
    return result;
  }
  
  /**
   * Moves keyboard focus while no button in this frame is working. First, a visible focusable
   * button whose own keys are down or repeating takes focus. With no focus yet, nested frames are
   * tried, and input code 61780 focuses a visible, focusable direct button. With focus present,
   * four input codes follow the focused button's up, down, left or right index.
   */
  boolean LogicKeyChangeFocus() {
    if (this.workingButton == null)
    {
      for (int i = 0; i < this.itemList.items.length; i++)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible) {
          switch (control.type)
          {
          case 10: 
            HLUIControlButton button = (HLUIControlButton)control;
            // The focused button is skipped, so holding its own key falls through to the direction
            // handling below instead of reclaiming focus.
            if ((button != this.focusButton) && (HLInputManager.IsInputDownOrRepeat(button.keys)) && (button.IsFocusable()))
            {
              this.focusButton = button;
              return true;
            }
            break;
          }
        }
      }
      // Nested frames are searched only when this frame has no focus. In this pass, a nested frame
      // earlier in the list is tried before any later direct button.
      if (this.focusButton == null)
      {
        for (int i = 0; i < this.itemList.items.length; i++)
        {
          HLUIControl control = (HLUIControl)this.itemList.items[i];
          if (control.visible) {
            switch (control.type)
            {
            case 9: 
              if (((HLUIControlFrame)control).GetFrame().LogicKeyChangeFocus()) {
                return true;
              }
              break;
            case 10: 
              HLUIControlButton button = (HLUIControlButton)control;
              if ((HLInputManager.IsInputDown(61780)) && (button.IsFocusable()))
              {
                this.focusButton = button;
                return true;
              }
              break;
            }
          }
        }
        return false;
      }
      // move focus along the up/down/left/right links of the focused button
      int nextButtonIndex = -1;
      if (HLInputManager.IsInputDownOrRepeat(4100)) {
        nextButtonIndex = this.focusButton.upToIndex;
      } else if (HLInputManager.IsInputDownOrRepeat(8448)) {
        nextButtonIndex = this.focusButton.downToIndex;
      } else if (HLInputManager.IsInputDownOrRepeat(16400)) {
        nextButtonIndex = this.focusButton.leftToIndex;
      } else if (HLInputManager.IsInputDownOrRepeat(32832)) {
        nextButtonIndex = this.focusButton.rightToIndex;
      }
      if (nextButtonIndex >= 0)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[nextButtonIndex];
        // A link to a hidden item or a non-button item uses up the input without moving focus.
        if ((!control.visible) || (control.type != 10)) {
          return true;
        }
        HLUIControlButton button = (HLUIControlButton)control;
        if (button.IsFocusable()) {
          this.focusButton = ((HLUIControlButton)control);
        }
        return true;
      }
    }
    // This point is reached when a button is working, or when focus exists but no direction input
    // fired. Logic ignores the return value.
    return true;
  }
  
  /**
   * Key activation takes two calls. One call makes a button working, marks it checked and sets the
   * pressed id. The next call releases it and returns its id, even if the key is still held. The
   * focused enabled button reacts to mask 0x40020 combined with its own keys. Otherwise the first
   * visible enabled button whose keys are down or repeating is used, with nested frames searched
   * in list order and their ids passed up.
   */
  int LogicKeyAction() {
    int tempID = 0;
    if (this.workingButton != null)
    {
      if (!this.workingButton.checkOnClick) {
        this.workingButton.checked = false;
      }
      tempID = this.workingButton.id;
      this.workingButton = null;
    }
    else if ((this.focusButton != null) && (this.focusButton.enable) && 
      (HLInputManager.IsInputDownOrRepeat(0x40020 | this.focusButton.keys)))
    {
      this.workingButton = this.focusButton;
      if (this.workingButton.checkOnClick) {
        this.workingButton.checked = (!this.workingButton.checked);
      } else {
        this.workingButton.checked = true;
      }
      this.downControlID = this.workingButton.id;
    }
    else
    {
      for (int i = 0; i < this.itemList.items.length; i++)
      {
        HLUIControl control = (HLUIControl)this.itemList.items[i];
        if (control.visible) {
          switch (control.type)
          {
          case 9: 
            int tempResult = ((HLUIControlFrame)control).GetFrame().LogicKeyAction();
            if (tempResult > 0)
            {
              tempID = tempResult;
              return tempID;
            }
            break;
          case 10: 
            HLUIControlButton button = (HLUIControlButton)control;
            if ((button.enable) && (HLInputManager.IsInputDownOrRepeat(button.keys)))
            {
              this.workingButton = button;
              if (this.workingButton.checkOnClick) {
                this.workingButton.checked = (!this.workingButton.checked);
              } else {
                this.workingButton.checked = true;
              }
              this.downControlID = this.workingButton.id;
              // Activation returns 0 here. The button's id is reported on the following call, when
              // LogicKeyAction releases the working button.
              return tempID;
            }
            break;
          }
        }
      }
    }
    return tempID;
  }
  
  /**
   * Runs once per update for this frame's rectangle and returns the id activated in this call, or
   * 0. Pressed ids are cleared first. A press of input code 134217728 goes to LogicPointDown. A
   * release returns LogicPointUp's result, so a press and a release seen in the same call are both
   * processed. While the code is held, keys are skipped and 0 is returned.
   */
  public int Logic(int rectX, int rectY, int rectWidth, int rectHeight) {
    ClearDownControlID();
    if (HLInputManager.IsInputDown(134217728)) {
      LogicPointDown(rectX, rectY, rectWidth, rectHeight);
    }
    if (HLInputManager.IsInputUp(134217728)) {
      return LogicPointUp(rectX, rectY, rectWidth, rectHeight);
    }
    if (!HLInputManager.IsInputHold(134217728))
    {
      LogicKeyChangeFocus();
      return LogicKeyAction();
    }
    return 0;
  }
  
  /**
   * Draws the visible controls in list order between the focused button's back and front layers.
   * The focus decoration therefore sits below and above the other controls. The last control drawn
   * is also the first one hit-tested.
   */
  public void RenderEX(HLGraphics g, int rectX, int rectY, int rectWidth, int rectHeight, int color)
  {
    if (this.focusButton != null) {
      this.focusButton.RenderBack(g, rectX, rectY, rectWidth, rectHeight, color);
    }
    for (int i = 0; i < this.itemList.items.length; i++)
    {
      HLUIControl control = (HLUIControl)this.itemList.items[i];
      if (control.visible) {
        control.Render(g, rectX, rectY, rectWidth, rectHeight, color);
      }
    }
    if (this.focusButton != null) {
      this.focusButton.RenderFront(g, rectX, rectY, rectWidth, rectHeight, color);
    }
  }
  
  /**
   * Reads the width, height and a 16-bit control count. Then, for each control, it reads a type
   * byte, a visibility byte (nonzero means visible), an int id, and the control's own data through
   * its Load. The stored type byte drives the type 9 and 10 switches used in input handling.
   */
  void Load(HLFile file, HLUISeed owner)
  {
    this.owner = owner;
    
    this.width = file.ReadInt16();
    this.height = file.ReadInt16();
    
    int controlCount = file.ReadInt16();
    this.itemList = new HLList();
    this.itemList.Resize(0, controlCount);
    for (int j = 0; j < controlCount; j++)
    {
      int contentType = file.ReadInt8();
      HLUIControl control = null;
      switch (contentType)
      {
      case 0: 
        control = new HLUIControl(this);
        break;
      case 1: 
        control = new HLUIControlRect(this);
        break;
      case 2: 
        control = new HLUIControlRim(this);
        break;
      case 3: 
        control = new HLUIControlLine(this);
        break;
      case 4: 
        control = new HLUIControlImage(this);
        break;
      case 5: 
        control = new HLUIControlImageFill(this);
        break;
      case 6: 
        control = new HLUIControlText(this);
        break;
      case 7: 
        control = new HLUIControlSprite(this);
        break;
      case 9: 
        control = new HLUIControlFrame(this);
        break;
      case 10: 
        control = new HLUIControlButton(this);
        break;
      case 11: 
        control = new HLUIControlLabel(this);
        break;
      case 12: 
        control = new HLUIControlImageEX(this);
        break;
      case 13: 
        control = new HLUIControlImageFillEX(this);
        break;
      case 14: 
        control = new HLUIControlTextEX(this);
        break;
      case 19: 
        control = new HLUIControlTextPage(this);
        break;
      case 20: 
        control = new HLUIControlScale9Grid(this);
        break;
      default: 
        HLUtil.DebugPrintln("未知控件:" + contentType);
      }
      // The type must be set before control.Load, because the file cursor moves on in strict
      // sequence.
      control.type = ((byte)contentType);
      control.visible = (file.ReadInt8() != 0);
      control.id = file.ReadInt();
      control.Load(file);
      this.itemList.items[j] = control;
    }
  }
  
  public HLUIControl GetItem(int index)
  {
    // The index must be within the item list; no range check is made here.
    return (HLUIControl)this.itemList.items[index];
  }
  
  public HLRectangle GetArea(int index, int rectX, int rectY, int rectWidth, int rectHeight)
  {
    return ((HLUIControl)this.itemList.items[index]).GetArea(rectX, rectY, rectWidth, rectHeight);
  }
  
  /**
   * Searches depth-first: each control's id is checked before its own FindControl is called, so
   * the first match in list order wins. Hidden controls are included.
   */
  public HLUIControl FindControl(int id)
  {
    for (int i = 0; i < this.itemList.items.length; i++)
    {
      HLUIControl control = (HLUIControl)this.itemList.items[i];
      if (control.id == id) {
        return control;
      }
      control = control.FindControl(id);
      if (control != null) {
        return control;
      }
    }
    return null;
  }
  
  /**
   * Uses the same order as FindControl and returns the area computed against the given parent
   * rectangle. Matches inside a control come from that control's FindControlArea.
   */
  public HLRectangle FindControlArea(int id, int rectX, int rectY, int rectWidth, int rectHeight)
  {
    HLRectangle area;
    for (int i = 0; i < this.itemList.items.length; i++)
    {
      HLUIControl control = (HLUIControl)this.itemList.items[i];
      if (control.id == id)
      {
        area = control.GetArea(rectX, rectY, rectWidth, rectHeight);
        return area;
      }
      area = control.FindControlArea(id, rectX, rectY, rectWidth, rectHeight);
      if (area != null) {
        return area;
      }
    }
    return null;
  }
}
