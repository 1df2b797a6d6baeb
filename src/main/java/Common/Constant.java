/*
 * Two process-wide integers, both zero until some other code assigns them.
 */
package Common;

public class Constant {

	public static int i_Device_Width = 0;

	public static int i_Device_Height = 0;

}
