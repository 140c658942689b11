/*
 * Copies a MarkedDetails into the eighteen text views of layout_attendance_details on each rebind:
 * a name, sixteen day values and a total. In the total, an empty string is shown as "0". The
 * constructor maps nineteen slots, clears every tag it used and calls invalidateAll, so the first
 * pass runs. setMarkedDetails and invalidateAll set dirty bits under the object's lock and
 * schedule a pass. executeBindings takes those bits, reads every getter once and then picks the
 * total's text. To do so it adds two extra bits, 0x4 and 0x8, to its local copy of the flags.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAttendanceDetailsBindingImpl extends LayoutAttendanceDetailsBinding  {

  /**
   * Every access is under synchronized(this); the -1 start value becomes 2 through invalidateAll
   * in the constructor.
   */
  public long mDirtyFlags = -1L;

  public LayoutAttendanceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root plus eighteen text views. No id table is passed because every view here
    // carries a tag, and each of those tags is cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
  }

  private LayoutAttendanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the name, slots 2 to 17 hold days 1 to 16 and slot 18 holds the total (day n sits
    // in slot n+1). The arguments follow the superclass order, so slot 2 comes first, then slots
    // 11 to 17, then slots 3 to 10.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[18]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // mapBindings has already read these tags to fill the slots; clearing them leaves no binding
    // tags behind on the views.
    this.day1Text.setTag(null);
    this.day10Text.setTag(null);
    this.day11Text.setTag(null);
    this.day12Text.setTag(null);
    this.day13Text.setTag(null);
    this.day14Text.setTag(null);
    this.day15Text.setTag(null);
    this.day16Text.setTag(null);
    this.day2Text.setTag(null);
    this.day3Text.setTag(null);
    this.day4Text.setTag(null);
    this.day5Text.setTag(null);
    this.day6Text.setTag(null);
    this.day7Text.setTag(null);
    this.day8Text.setTag(null);
    this.day9Text.setTag(null);
    this.nameText.setTag(null);
    this.totalAttendanceText.setTag(null);
    setRootTag(root);
    // Ensures all eighteen views are written once, even before any MarkedDetails is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone passes the 0x3 check, so a full refresh rewrites every view.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setMarkedDetails(@Nullable com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails MarkedDetails) {
    // Stored before the dirty bit is set, so the scheduled pass reads the new value.
    this.markedDetails = MarkedDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the same lock lets a setter that arrives during this pass trigger
      // another pass rather than being dropped.
      mDirtyFlags = 0;
    }
    // The false default matters: when the model or its total is null, equals is never called, so
    // the total takes the non-empty branch.
    boolean markedDetailsTotalAttendanceEqualsJavaLangString = false;
    java.lang.String markedDetailsDay1 = null;
    java.lang.String markedDetailsDay15 = null;
    java.lang.String markedDetailsDay10 = null;
    java.lang.String markedDetailsName = null;
    java.lang.String markedDetailsDay9 = null;
    java.lang.String markedDetailsDay8 = null;
    java.lang.String markedDetailsDay6 = null;
    java.lang.String markedDetailsDay7 = null;
    // Read into a local once, so every getter below reads the same object even if setMarkedDetails
    // runs meanwhile.
    com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails markedDetails = this.markedDetails;
    java.lang.String markedDetailsDay14 = null;
    java.lang.String markedDetailsDay5 = null;
    java.lang.String markedDetailsDay13 = null;
    java.lang.String markedDetailsTotalAttendanceEqualsJavaLangStringJavaLangObjectNull = null;
    java.lang.String markedDetailsDay4 = null;
    java.lang.String markedDetailsDay12 = null;
    java.lang.String markedDetailsDay3 = null;
    java.lang.String markedDetailsDay11 = null;
    java.lang.String markedDetailsDay2 = null;
    java.lang.String markedDetailsDay16 = null;
    java.lang.String markedDetailsTotalAttendance = null;
    // Set only in the 0x4 branch while a model is present; it holds the raw total that is shown
    // when the total is not empty.
    java.lang.String markedDetailsTotalAttendanceJavaLangStringValue0 = null;

    // Runs for a changed model or a full refresh; otherwise all values stay at their defaults and
    // no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every day, the name and the total stay null, so each view is cleared.
        if (markedDetails != null) {
          // read MarkedDetails.day_1
          markedDetailsDay1 = markedDetails.getDay_1();
          // read MarkedDetails.day_3
          markedDetailsDay3 = markedDetails.getDay_3();
          // read MarkedDetails.day_2
          markedDetailsDay2 = markedDetails.getDay_2();
          // read MarkedDetails.day_5
          markedDetailsDay5 = markedDetails.getDay_5();
          // read MarkedDetails.day_4
          markedDetailsDay4 = markedDetails.getDay_4();
          // read MarkedDetails.day_7
          markedDetailsDay7 = markedDetails.getDay_7();
          // read MarkedDetails.day_6
          markedDetailsDay6 = markedDetails.getDay_6();
          // read MarkedDetails.totalAttendance
          markedDetailsTotalAttendance = markedDetails.getTotalAttendance();
          // read MarkedDetails.day_10
          markedDetailsDay10 = markedDetails.getDay_10();
          // read MarkedDetails.day_14
          markedDetailsDay14 = markedDetails.getDay_14();
          // read MarkedDetails.day_13
          markedDetailsDay13 = markedDetails.getDay_13();
          // read MarkedDetails.day_12
          markedDetailsDay12 = markedDetails.getDay_12();
          // read MarkedDetails.day_11
          markedDetailsDay11 = markedDetails.getDay_11();
          // read MarkedDetails.name
          markedDetailsName = markedDetails.getName();
          // read MarkedDetails.day_9
          markedDetailsDay9 = markedDetails.getDay_9();
          // read MarkedDetails.day_8
          markedDetailsDay8 = markedDetails.getDay_8();
          // read MarkedDetails.day_16
          markedDetailsDay16 = markedDetails.getDay_16();
          // read MarkedDetails.day_15
          markedDetailsDay15 = markedDetails.getDay_15();
        }


        // Guards the equals call so a null total does not throw; a null total then counts as
        // non-empty and is shown as null, not as "0".
        if (markedDetailsTotalAttendance != null) {
          // read MarkedDetails.totalAttendance.equals("")
          markedDetailsTotalAttendanceEqualsJavaLangString = markedDetailsTotalAttendance.equals("");
        }
        // 0x8L: total attendance is empty, 0x4L: it has a value
        if (markedDetailsTotalAttendanceEqualsJavaLangString) {
            // These bits go only into the local copy and never into mDirtyFlags, so they steer
            // this pass alone.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
    }
    // Runs whenever the total is not the empty string, including when it is null.
    if ((dirtyFlags & 0x4L) != 0) {

        // Without a model the raw total is null anyway, so the copy is skipped and the value stays
        // null.
        if (markedDetails != null) {
          // read MarkedDetails.totalAttendance
          markedDetailsTotalAttendanceJavaLangStringValue0 = markedDetailsTotalAttendance;
        }
    }
    // Example: a total of "" sets the flag and the view shows "0"; a total of "12" leaves the flag
    // false, so the copied "12" is shown; a null total gives null.
    if ((dirtyFlags & 0x3L) != 0) {

        // read MarkedDetails.totalAttendance.equals("") ? "0" : MarkedDetails.totalAttendance
        markedDetailsTotalAttendanceEqualsJavaLangStringJavaLangObjectNull = markedDetailsTotalAttendanceEqualsJavaLangString ? "0" : markedDetailsTotalAttendanceJavaLangStringValue0;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Each day cell receives its getter's string unchanged; no default is applied, unlike the
      // total.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day1Text, markedDetailsDay1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day10Text, markedDetailsDay10);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day11Text, markedDetailsDay11);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day12Text, markedDetailsDay12);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day13Text, markedDetailsDay13);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day14Text, markedDetailsDay14);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day15Text, markedDetailsDay15);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day16Text, markedDetailsDay16);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day2Text, markedDetailsDay2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day3Text, markedDetailsDay3);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day4Text, markedDetailsDay4);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day5Text, markedDetailsDay5);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day6Text, markedDetailsDay6);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day7Text, markedDetailsDay7);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day8Text, markedDetailsDay8);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day9Text, markedDetailsDay9);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, markedDetailsName);
      // Receives the value picked above, so only an empty total is replaced, by "0".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAttendanceText, markedDetailsTotalAttendanceEqualsJavaLangStringJavaLangObjectNull);
    }
  }
  /* flag mapping
      flag 0 (0x1L): markedDetails
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only BR.marked; other ids return false and leave the binding unchanged.
    if (com.selteza.nmms.BR.marked == variableId) {
      setMarkedDetails((com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails) variable);
      return true;
    }
    return false;
  }
}
