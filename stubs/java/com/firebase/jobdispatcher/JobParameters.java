// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.JobParameters): what a scheduled job carries.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();

    String getService();
}
