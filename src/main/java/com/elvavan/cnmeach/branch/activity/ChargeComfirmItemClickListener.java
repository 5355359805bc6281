/*
 * Table row listener that looks up the Integer pay type stored at the tapped row's position in
 * payTypes and passes it to handlePayType.
 */
package com.elvavan.cnmeach.branch.activity;

import com.caltenor.view.tableview.TableItemListener;

class ChargeComfirmItemClickListener  implements
    TableItemListener {
  final ChargeComfirmActivity activity;

  ChargeComfirmItemClickListener(ChargeComfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int pos) {
  	activity.handlePayType((Integer) activity.payTypes.get(pos));
  }
}
