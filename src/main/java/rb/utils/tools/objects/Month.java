package rb.utils.tools.objects;

/**
 * A month, known by its name
 */
public class Month {

	private String name;

	public Month(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
