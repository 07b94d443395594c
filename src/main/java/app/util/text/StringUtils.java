/*
 * Static helpers that join strings or append text to a StringBuilder supplied by the caller. The
 * append helpers modify the builder they receive and return its whole contents, not just the new
 * text. concatWithFragment joins the fragment's toString between the two strings.
 */
package app.util.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

	public static String concatWithFragment(String str, Fragment fragment, String args){
	        return str + fragment + args;
	}

	public static String concat(String str, String args){
	        return str + args;
	 }

	public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
		stringBuilder.append(recyclerView.exceptionLabel());
		return stringBuilder.toString();
	}

	public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String s) {
		stringBuilder.append(xmlPullParser.getPositionDescription());
		stringBuilder.append(s);
		return stringBuilder.toString();
	}

	public static StringBuilder newStringBuilder(String msg){
	    // A null msg is appended as the text "null".
	    return new StringBuilder().append(msg);
	}

}
