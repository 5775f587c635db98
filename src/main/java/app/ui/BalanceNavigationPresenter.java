/*
 * Defers navigation item selection until the navigation config has loaded. Selecting a position
 * stores it as a pending parameter in a binder, and onNavigationLoaded sets the binder's object to
 * TRUE. The binder's bind callback forwards a position to the superclass selection only when that
 * object is TRUE. A listener set from outside is told when navigation is ready and is dropped when
 * the view detaches.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.dradatro.android.navigation.NavigationContract;
import com.dradatro.android.navigation.presenter.NavigationPresenter;

public class BalanceNavigationPresenter extends NavigationPresenter
{
    /**
     * Truncated to 23 characters, the classic Android log tag limit.
     */
    private static final String TAG = "BalanceNavigationPresen";

    private NavigationListener navigationListener;
    /**
     * The object is the "navigation loaded" flag and the param is the pending position; bind casts
     * both back to their types.
     */
    private ObjectParamBinder<Boolean, Integer> navigationItemAssigner = new ObjectParamBinder()
    {
        @Override
        protected void bind( @NonNull Object object, @NonNull Object param )
        {
            assignNavigationItem( (Boolean) object, (Integer) param );
        }

        protected void assignNavigationItem( @NonNull Boolean needToProcess, @NonNull Integer position )
        {
            if ( needToProcess )
            {
                LogFacade.debug( TAG, "assign: set navigation item to " + position );
                // Calls the superclass directly, so the position is applied instead of being
                // stored again as a pending param by this class's override.
                BalanceNavigationPresenter.super.onNavigationItemSelected( position );
            }
        }
    };

    public BalanceNavigationPresenter( NavigationContract.NavigationProvider navigationProvider )
    {
        super( navigationProvider );
    }

    @Override
    public boolean onNavigationItemSelected( int navigationPosition )
    {
        LogFacade.debug( TAG, "onNavigationItemSelected: " + navigationPosition );
        // The TRACK tab is refused: the method returns false and leaves any pending position as it
        // was. Every other position returns true at once but is applied only through the binder.
        if ( MealTab.TRACK.getPosition() == navigationPosition )
        {
            return false;
        }
        else
        {
            this.navigationItemAssigner.setPendingParam( navigationPosition );
            return true;
        }
    }

    @Override
    public void onNavigationItemSelected( String tag )
    {
        // String tags are rejected; callers must select by position.
        throw new UnsupportedOperationException( "Use onNavigationItemSelected(int position)" );
    }

    public void setListener( NavigationListener navigationListener )
    {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onViewAttached( NavigationContract.View view )
    {
        super.onViewAttached( view );
        // The presenter hands itself to the view only after the superclass has processed the
        // attach.
        view.initialize( this );
    }

    @Override
    public void onViewDetached()
    {
        super.onViewDetached();
        // Clearing the listener means a config that loads after detach notifies no one.
        navigationListener = null;
    }

    @Override
    public void onNavigationLoaded( NavigationConfig navigationConfig )
    {
        LogFacade.debug( TAG, "onNavigationLoaded: " );
        super.onNavigationLoaded( navigationConfig );
        // The flag is set after the superclass has processed the config, so a forwarded selection
        // acts on loaded navigation; the listener is notified last.
        navigationItemAssigner.setObject( Boolean.TRUE );
        if ( navigationListener != null )
        {
            navigationListener.onNavigationReady();
        }
    }

    public static interface NavigationListener
    {
        void onNavigationReady();
    }

}
