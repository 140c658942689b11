/*
 * Gives typed access to the eighteen text views of layout_attendance_details (sixteen day cells, a
 * name and a total) and to the MarkedDetails variable shown in them. It also offers static helpers
 * that inflate or bind the layout through DataBindingUtil. A concrete subclass resolves the views
 * and hands them to the constructor, which stores each one in a final field. Filling the views is
 * left to the abstract setMarkedDetails, while getMarkedDetails returns the public field as it
 * stands.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails;

public abstract class LayoutAttendanceDetailsBinding extends ViewDataBinding {

  /**
   * The day fields are declared in text order (1, 10 to 16, then 2 to 9), and the constructor
   * parameters follow the same order, so a subclass must pass the views in that order or day cells
   * get swapped.
   */
  public final TextView day1Text;

  public final TextView day10Text;

  public final TextView day11Text;

  public final TextView day12Text;

  public final TextView day13Text;

  public final TextView day14Text;

  public final TextView day15Text;

  public final TextView day16Text;

  public final TextView day2Text;

  public final TextView day3Text;

  public final TextView day4Text;

  public final TextView day5Text;

  public final TextView day6Text;

  public final TextView day7Text;

  public final TextView day8Text;

  public final TextView day9Text;

  public final TextView nameText;

  public final TextView totalAttendanceText;

  /**
   * Public and writable; assigning it directly schedules no rebind, unlike a call to
   * setMarkedDetails.
   */
  public MarkedDetails markedDetails;

  public LayoutAttendanceDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      TextView day1Text, TextView day10Text, TextView day11Text, TextView day12Text,
      TextView day13Text, TextView day14Text, TextView day15Text, TextView day16Text,
      TextView day2Text, TextView day3Text, TextView day4Text, TextView day5Text,
      TextView day6Text, TextView day7Text, TextView day8Text, TextView day9Text,
      TextView nameText, TextView totalAttendanceText) {
    // Zero observable local fields: edits made inside a MarkedDetails are not watched by this
    // binding.
    super(_bindingComponent, _root, 0);
    this.day1Text = day1Text;
    this.day10Text = day10Text;
    this.day11Text = day11Text;
    this.day12Text = day12Text;
    this.day13Text = day13Text;
    this.day14Text = day14Text;
    this.day15Text = day15Text;
    this.day16Text = day16Text;
    this.day2Text = day2Text;
    this.day3Text = day3Text;
    this.day4Text = day4Text;
    this.day5Text = day5Text;
    this.day6Text = day6Text;
    this.day7Text = day7Text;
    this.day8Text = day8Text;
    this.day9Text = day9Text;
    this.nameText = nameText;
    this.totalAttendanceText = totalAttendanceText;
  }

  public abstract void setMarkedDetails(MarkedDetails markedDetails);

  @androidx.annotation.NonNull
  public static LayoutAttendanceDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Without a parent, the caller attaches getRoot() itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_attendance_details, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutAttendanceDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The binding type is inferred from the return type; a mismatched layout fails at the implicit
    // cast.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_attendance_details, root, attachToRoot);
  }

  public static LayoutAttendanceDetailsBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Expects a view inflated from layout_attendance_details.
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  @androidx.annotation.Nullable
  public com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails getMarkedDetails() {
    return markedDetails;
  }
}
