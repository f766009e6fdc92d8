package rb.utils.tools.objects;

/**
 * A year, known by its name
 */
public class Year {

	private String name;

	public Year(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
