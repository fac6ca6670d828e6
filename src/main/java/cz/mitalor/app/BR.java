/*
 * Gives each bindable property name a distinct int id from 0 to 12;
 * DataBinderMapperImpl.InnerBrLookup maps the same ids back to these names, so the two must change
 * together.
 */
package cz.mitalor.app;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 4;

  public static final int appModel = 5;

  public static final int isVisible = 10;

  public static final int label = 11;

  public static final int position = 9;

  public static final int showScanButton = 3;

  public static final int smsViewModel = 1;

  public static final int title = 12;

  public static final int titleText = 7;

  public static final int viewHolder = 2;

  public static final int viewModel = 8;

  public static final int visibility = 6;
}
