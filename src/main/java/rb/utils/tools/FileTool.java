package rb.utils.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that read text files into lists or maps and write lists, maps and tables out as
 * plain text or HTML. The writers replace the file unless writeFile is given append mode. I/O
 * errors are printed or logged and are never thrown to the caller.
 */
public class FileTool {

	private static Log log = LogFactory.getLog(FileTool.class);

	/**
	 * Mode values for writeFile(String, ArrayList, int). Any value other than FILE_NEW, including
	 * unknown ones, appends.
	 */
	public static final int FILE_NEW = 1;
	public static final int FILE_APPEND = 2;

	/**
	 * Returns every line of the file in order, without line terminators. An empty file gives an
	 * empty list. An unreadable or missing file gives null rather than an empty list, so callers
	 * must check for null.
	 */
	public static ArrayList getListFromFile(String filename) {

		ArrayList list = new ArrayList();
		/*
		 * use buffering, reading one line at a time FileReader always assumes
		 * default encoding is OK!
		 */
		try {

			BufferedReader br = new BufferedReader(new FileReader(filename));

			// Seeded with a non-null value so the loop runs at least once. The null that readLine
			// returns at end of file ends the loop and is never added.
			String s = new String("");
			while (s != null) {
				s = br.readLine();
				if (s != null) {
					list.add(s);
				}
			}

			br.close();
			return list;
		} catch (IOException ioe) {
			log.error("Cannot open " + filename);
			return null;
		}
	}
	
	/**
	 * Builds a map from lines of the form key,value. A line that splits into one field, or into
	 * three or more, is only logged and then skipped. A duplicate key keeps the value from the
	 * later line. A missing file gives an empty map, not null.
	 */
	public static HashMap getHashMapFromFile(String filename) {
		
		ArrayList al = getListFromFile(filename);
		HashMap hm = new HashMap();
		String key;
		String value;
		
		if (al != null) {
			Iterator i = al.iterator();
			while (i.hasNext()) {
				String s = (String) i.next();
				// split drops trailing empty fields, so "a," gives one field and is skipped, while
				// ",b" gives an empty key. Spaces are kept, so "a, b" maps "a" to " b".
				String[] nv = s.split(",");
				if (nv.length == 2) {
					key = nv[0];
					value = nv[1];
					hm.put(key,value);
				} else {
					log.info("More than 2 columns of data in " + filename);
				}
			}
		}
		
		return hm;
		
	}
	
	/**
	 * Writes bare table rows with no table or html wrapper, one row per entry, in the map's
	 * iteration order. Map keys must be Strings and values must be Integers. Any other type throws
	 * ClassCastException, which is not caught here.
	 */
	public static void writeHashMapToHTMLFile(String fileName, HashMap hm) {
		
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			String key;
			
			Iterator keys = hm.keySet().iterator();
				
			while (keys.hasNext()) {
				contents.append("<tr><td>");
				key = (String) keys.next();
				contents.append(key + "</td><td>");
				contents.append((Integer) hm.get(key) + "</td></tr>");
			}
			
			output.write(contents.toString());
			output.close();
			
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Write the contents of a string to a file in a new one line
	 * @param fileName filename to output to
	 * @param fileContents contents to output to the file, one line
	 */
	public static void writeStringToFile(String fileName, String fileContents) {
		
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			
			contents.append(fileContents);
			output.write(contents.toString());
			output.close();

		} catch (IOException ioe) {
			log.error("Cannot create file with filename " + fileName);
		} 
	}

	
	/**
	 * Same page as the three-argument version, without a heading row.
	 */
	public static void writeExcelHtmlFileFromHashMap(String fileName, HashMap hm) {
		writeExcelHtmlFileFromHashMap(fileName,hm,null);
	}

	/**
	 * Writes a full HTML page with one two-cell row per map entry. Keys must be Strings, values
	 * must be Integers and headings must be Strings. Rows follow the map's iteration order.
	 */
	public static void writeExcelHtmlFileFromHashMap(String fileName, HashMap hm, ArrayList columnHeadings) {
		
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			String key;
			Iterator headings;
			String heading;
			boolean bHeadings = false;
			
			Iterator keys = hm.keySet().iterator();
				
			// mso-number-format '@' is the spreadsheet text-cell format. Every page writer in this
			// class emits the same header.
			contents.append("<html>\n<head><style><!-- .text {mso-number-format:'\\@';} -->\n</style></head>\n<body>\n<table border='1'>\n");
			if (columnHeadings != null) {
				headings = columnHeadings.iterator();
				// The heading row is opened only when the list has at least one element, and
				// bHeadings records whether it must be closed. An empty list therefore writes no
				// heading row at all.
				if (headings.hasNext()) {
					bHeadings = true;
					contents.append("<tr>");
				}
				while (headings.hasNext()) {
					heading = (String) headings.next();
					contents.append("<th>" + heading + "</th>");					
				}
			}
			if (bHeadings) contents.append("</tr>\n");
			
			while (keys.hasNext()) {
				contents.append("\t<tr><td>");
				key = (String) keys.next();
				contents.append(key + "</td><td>");
				contents.append((Integer) hm.get(key) + "</td></tr>\n");
			}
			
			contents.append("</table>\n</body>\n</html>");
			
			output.write(contents.toString());
			output.close();
			
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Each element of setOfRows must be an ArrayList holding one row. Rows may differ in length.
	 * Cells are written with their toString value, so a null cell prints "null".
	 */
	public static void writeExcelHtmlFileFromArrayList(String fileName, ArrayList setOfRows, ArrayList columnHeadings) {
		
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			Iterator headings;
			String heading;
			boolean bHeadings = false;
			
			Iterator rows = setOfRows.iterator();
			
			contents.append("<html>\n<head><style><!-- .text {mso-number-format:'\\@';} -->\n</style></head>\n<body>\n<table border='1'>\n");
			if (columnHeadings != null) {
				headings = columnHeadings.iterator();
				if (headings.hasNext()) {
					bHeadings = true;
					contents.append("<tr>");
				}
				while (headings.hasNext()) {
					heading = (String) headings.next();
					contents.append("<th>" + heading + "</th>");					
				}
			}
			if (bHeadings) contents.append("</tr>\n");
			
			while (rows.hasNext()) {
				contents.append("\t<tr>");
				ArrayList al = (ArrayList) rows.next();
				Iterator i = al.iterator();
				while (i.hasNext()) {
					contents.append("<td>" + i.next() + "</td>");
				}
				contents.append("</tr>\n");
			}
			
			contents.append("</table>\n</body>\n</html>");
			
			output.write(contents.toString());
			output.close();
			
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Each row object must be of firstDimensionClassType, and its no-argument method
	 * firstDimensionMethodName must return the ArrayList of cells. Cells, column headings and row
	 * headings are mapped the same way through their own class and method. A null class type means
	 * the element is used directly. Row headings are used one per row in order, and rows after the
	 * list runs out get no heading cell.
	 */
	public static void writeExcelHtmlFileFromArrayList(String fileName, ArrayList setOfRows,
			String firstDimensionClassType,
			String firstDimensionMethodName,
			String secondDimensionClassType,
			String secondDimensionMethodName,
			String columnHeadingClassType,
			String columnHeadingMethodName,
			ArrayList columnHeadings,
			String rowHeadingClassType,
			String rowHeadingMethodName,
			ArrayList rowHeadings) {

		// define the Class object's
		Class first = null;
		Class second = null;
		Class columnHeadingClass = null;
		Class rowHeadingClass = null;

		// Only set when a column heading class type was given but its class is null. It then stops
		// the heading and row output, while the table closing and the file write still happen.
		Boolean bAbort = false;

		// get the methods that we need to call on each of the sub-classes
		Method firstObjMethod = null;
		Method secondObjMethod = null;
		Method columnHeadingObjMethod = null;
		Method rowHeadingObjMethod = null;
		// The empty parameter array selects the no-argument method. The same array, cast to
		// Object[], is passed as the empty argument list to invoke.
		Class[] arguments = new Class[0];

		// first look up the classes and their no-argument methods for each
		// class type that has been passed
		try {

			// Lookups run in this order and stop at the first failure, which is only logged. The
			// class and method fields after it stay null, and output still goes ahead.
			if (firstDimensionClassType != null) {
				first = Class.forName(firstDimensionClassType);
				firstObjMethod = first.getMethod(firstDimensionMethodName,arguments);
			}
			if (secondDimensionClassType != null) {
				second = Class.forName(secondDimensionClassType);
				secondObjMethod = second.getMethod(secondDimensionMethodName,arguments);
			}
			if (columnHeadingClassType != null) {
				columnHeadingClass = Class.forName(columnHeadingClassType);
				columnHeadingObjMethod = columnHeadingClass.getMethod(columnHeadingMethodName,arguments);
			}
			if (rowHeadingClassType != null) {
				rowHeadingClass = Class.forName(rowHeadingClassType);
				rowHeadingObjMethod = rowHeadingClass.getMethod(rowHeadingMethodName,arguments);
			}

		} catch (ClassNotFoundException cnfe) {
			log.error("Class not found. Could not create necessary class");
			cnfe.printStackTrace();
		} catch (NoSuchMethodException nsme) {
			log.error("Method not found. Could not create necessary method");
			nsme.printStackTrace();
		}

		if (!bAbort) {

			try {

				// The file is created or emptied here, before any content is built. An exception
				// later in this block therefore leaves it empty.
				Writer output = new BufferedWriter(new FileWriter(fileName));
				StringBuffer contents = new StringBuffer();
				Iterator headings;
				boolean bHeadings = false;
				Object columnHeadingObject;

				// add in th for row headings, first column, blank as no header
				contents.append("<html>\n<head><style><!-- .text {mso-number-format:'\\@';} -->\n</style></head>\n<body>\n<table border='1'>\n");
				if (columnHeadings != null) {
					// prepare headings by getting the string that holds the heading
					headings = columnHeadings.iterator();
					if (headings.hasNext()) {
						bHeadings = true;
						// The empty first header cell sits above the row-heading column. It is
						// written even when rowHeadings is null.
						contents.append("<tr><th></th>");
					}
					Object result;
					while (headings.hasNext() && !bAbort) {
						// if no headings methods then use the element directly, otherwise cast and invoke
						if (columnHeadingClassType != null) {
							if (columnHeadingClass != null) {
								// A heading that is not of the given class throws
								// ClassCastException, which is not caught here.
								columnHeadingObject = columnHeadingClass.cast(headings.next());
								result = columnHeadingObjMethod.invoke(columnHeadingObject,(Object[]) arguments);
								contents.append("<th>" + result + "</th>");					
							} else {
								log.error ("Column heading class was null");
								bAbort = true;
							}
						} else {
							contents.append("<th>" + headings.next() + "</th>");
						}
					}
				}
				if (bHeadings && !bAbort) contents.append("</tr>\n");

				// now traverse the first dimension then then the second and print 
				// the contents of the object to the html table
				// We know the return type of the first dimension method, so use
				// a cast as we iterate.
				Iterator rows = setOfRows.iterator();
				// A null rowHeadings is treated as an empty list, so rows simply get no heading
				// cell.
				Iterator iRowHeadings = (rowHeadings == null ? new ArrayList() : rowHeadings).iterator();
				ArrayList al;
				

				while (rows.hasNext() && !bAbort) {
					contents.append("\t<tr>");
					// if a class type was provided we will need to cast object and call required method
					if (firstDimensionClassType == null) {
						al = (ArrayList) rows.next();
					} else {
						Object rowObject = first.cast(rows.next());
						al = (ArrayList) firstObjMethod.invoke(rowObject, (Object[]) arguments);
					}
					
					if (iRowHeadings.hasNext()) {
						Object rowHeading = rowHeadingClass == null ? iRowHeadings.next() : rowHeadingClass.cast(iRowHeadings.next());
						// without a row heading method the heading object itself is printed
						Object heading = null;
						if (rowHeadingObjMethod != null) {
							heading = rowHeadingObjMethod.invoke(rowHeading, (Object[]) arguments);
						} else {
							heading = rowHeading;
						}
						
						contents.append("<td>" + heading + "</td>");
					}
					
					// if another class type was provided use the method and cast the object
					Iterator i = al.iterator();
					while (i.hasNext()) {
						if (secondDimensionClassType == null) {
							contents.append("<td>" + i.next() + "</td>");	
						} else {
							Object fieldObject = second.cast(i.next());
							Object result = secondObjMethod.invoke(fieldObject, (Object[]) arguments);
							contents.append("<td>" + result + "</td>");
						}
					}
					contents.append("</tr>\n");
				}

				contents.append("</table>\n</body>\n</html>");

				output.write(contents.toString());
				output.close();

			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (IllegalAccessException iae) {
				iae.printStackTrace();
			} catch (InvocationTargetException ite) {
				ite.printStackTrace();
			}
		}
	}


	/**
	 * Write a file out with the contents one array list
	 * @param fileName filename to output to
	 * @param al arraylist to output to the file, one line per element
	 */
	public static void writeFile(String fileName, ArrayList al) {
		// Each element is written with its toString value followed by "\n", and a null element
		// prints "null". The file is replaced, not appended to.
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			
			Iterator i = al.iterator();
			while (i.hasNext()) {
				contents.append(i.next() + "\n");
			}
						
			output.write(contents.toString());
			output.close();

		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}


	/**
	 * Write a file out with the contents one array list, one line
	 * per element
	 * @param fileName filename to output to
	 * @param al arraylist to output to the file, one line per element
	 * @param mode Either FileTool.FILE_NEW or FileTool.FILE_APPEND
	 */
	public static void writeFile(String fileName, ArrayList al, int mode) {
		
		if (mode == FILE_NEW) {

			try {
				
				Writer output = new BufferedWriter(new FileWriter(fileName));
				StringBuffer contents = new StringBuffer();

				// write out the arraylist
				Iterator i = al.iterator();
				while (i.hasNext()) {
					contents.append(i.next() + "\n");
				}

				// write contents to creation file
				output.write(contents.toString());
				output.close();

			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			}

		} else {

			try {
				
				// The true flag opens the file for appending and creates it if it is absent.
				BufferedWriter bw = new BufferedWriter(new FileWriter(fileName,true));
				StringBuffer contents = new StringBuffer();

				Iterator i = al.iterator();
				while (i.hasNext()) {
					contents.append(i.next() + "\n");
				}
				
				bw.write(contents.toString());
				bw.close();
				
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			
		}
	}
	
	
	/**
	 * Return a list of the files in a directory
	 * @param directoryName
	 * @return
	 */
	public static String[] getFileList(String directoryName) {
		// Returns bare names rather than paths, in no guaranteed order. Returns null when the name
		// is not a directory or cannot be listed.
		File dir = new File(directoryName);

		String[] children = dir.list();
		if (children == null) {
			return null;
		} else {
			// List of files / directories
			return children;
		}
	}

	/**
	 * Returns true if the string given maps to a directory. If it
	 * is a filename, can still return true. Maps to a directory as 
	 * you can use this method within a recursive loop
	 * @param name Name of the file / directory. Need to be full names
	 * @return Boolean value, true if the name is a directory. Can return
	 * true if the name is a file...
	 */
	public static boolean isFileDirectory(String name) {
		
		// When listing fails, a name containing a dot counts as a file and any other name as a
		// directory. So "data.txt" gives false, and a missing path such as "missing" gives true.
		String[] dir = getFileList(name);

		if (dir == null) {
			if (StringTool.contains(name,".")) return false;
			else return true;
		} else {
			return true;
		}
		
	}
	
	
	/**
	 * Get the filename extension
	 * @param filename name of the file to get the extension
	 * @return the characters after the last dot
	 */
	public static String getFileNameExtension(String filename) {
		
		String extension = StringTool.EMPTY_STRING;
			
		extension = StringTool.lastSection(filename, '.');
		return extension;
	}
	
	
	public static void writeHtmlFile(String fileName, HashMap hm) {
		writeHtmlFile(fileName,hm,null);
	}


	/**
	 * Produces the same page as writeExcelHtmlFileFromHashMap.
	 */
	public static void writeHtmlFile(String fileName, HashMap hm, ArrayList columnHeadings) {
		
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			String key;
			Iterator headings;
			String heading;
			boolean bHeadings = false;
			
			Iterator keys = hm.keySet().iterator();
				
			contents.append("<html>\n<head><style><!-- .text {mso-number-format:'\\@';} -->\n</style></head>\n<body>\n<table border='1'>\n");
			if (columnHeadings != null) {
				headings = columnHeadings.iterator();
				if (headings.hasNext()) {
					bHeadings = true;
					contents.append("<tr>");
				}
				while (headings.hasNext()) {
					heading = (String) headings.next();
					contents.append("<th>" + heading + "</th>");					
				}
			}
			if (bHeadings) contents.append("</tr>\n");
			
			while (keys.hasNext()) {
				contents.append("\t<tr><td>");
				key = (String) keys.next();
				contents.append(key + "</td><td>");
				contents.append((Integer) hm.get(key) + "</td></tr>\n");
			}
			
			contents.append("</table>\n</body>\n</html>");
			
			output.write(contents.toString());
			output.close();
			
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Produces the same page as writeExcelHtmlFileFromArrayList(String, ArrayList, ArrayList).
	 */
	public static void writeHtmlFile(String fileName, ArrayList setOfRows, ArrayList columnHeadings) {
		
		try {
			Writer output = new BufferedWriter(new FileWriter(fileName));
			StringBuffer contents = new StringBuffer();
			Iterator headings;
			String heading;
			boolean bHeadings = false;
			
			Iterator rows = setOfRows.iterator();
			
			contents.append("<html>\n<head><style><!-- .text {mso-number-format:'\\@';} -->\n</style></head>\n<body>\n<table border='1'>\n");
			if (columnHeadings != null) {
				headings = columnHeadings.iterator();
				if (headings.hasNext()) {
					bHeadings = true;
					contents.append("<tr>");
				}
				while (headings.hasNext()) {
					heading = (String) headings.next();
					contents.append("<th>" + heading + "</th>");					
				}
			}
			if (bHeadings) contents.append("</tr>\n");
			
			while (rows.hasNext()) {
				contents.append("\t<tr>");
				ArrayList al = (ArrayList) rows.next();
				Iterator i = al.iterator();
				while (i.hasNext()) {
					contents.append("<td>" + i.next() + "</td>");
				}
				contents.append("</tr>\n");
			}
			
			contents.append("</table>\n</body>\n</html>");
			
			output.write(contents.toString());
			output.close();
			
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}


}
