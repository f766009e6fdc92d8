/*
 * Returns the first character of an int's decimal text, for example 42 gives '4'.
 */
package rb.utils.tools;

public class CharTool {
	public static char intToChar(int i){
		char c = ' ';
		try {
			c = (new Integer(i)).toString().charAt(0);
		}
		catch (Exception e){
			c = ' ';
		} 
		finally {
			return c;
		}
	}
}
