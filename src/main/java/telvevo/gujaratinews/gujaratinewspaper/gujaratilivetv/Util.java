/*
 * Keeps an ad counter in the private "mypref" preferences under KEY_COUNT, which reads as 0 when
 * nothing is stored. With AD_COUNT at -1, a stored 0 gives 0 > -1, so shouldAdShow returns true
 * and setAdCount writes 0 back. A count must exceed AD_COUNT before setAdCount resets it;
 * otherwise it goes up by one.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Util {

    static public int flag =0;

    public static String developer = "ExampleDeveloper";
    public static void saveCount(Context context,Integer counter){
        SharedPreferences settings = context.getSharedPreferences("mypref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_COUNT,counter);
        // commit blocks until the write finishes, so the next getCount sees the new value.
        editor.commit();
    }
    public static int getCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypref",Context.MODE_PRIVATE);
        return prefs.getInt(KEY_COUNT, 0);
    }
    public static boolean shouldAdShow(Context c){
        Log.d("counter",": "+getCount(c));
        if(getCount(c)>AD_COUNT) {
            return true;
        } else {
            return false;
        }
    }
    public static void setAdCount(Context c){
        if(getCount(c)>AD_COUNT){
            saveCount(c,0);
        }else {
            int counter = getCount(c);
            counter++;
            saveCount(c, counter);
        }
    }
    public static String KEY_COUNT ="keycounts";
    public static int AD_COUNT =-1;
}
