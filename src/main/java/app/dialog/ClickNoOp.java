/*
 * A shared, stateless click listener whose onClick ignores every click.
 */
package app.dialog;

import android.view.View;

public final class ClickNoOp implements View.OnClickListener {
    public static final ClickNoOp INSTANCE = new ClickNoOp();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view){
    
    }
}
