/*
 * Shows a catalog of C++ sample program titles as one scrolling RecyclerView list: 19 categories,
 * each a header row followed by its program rows, with a banner AdView row inserted at every
 * multiple of 30. The title arrays are copied into lists and mapped by category in onCreateView.
 * buildItemList, buildSearchResults or buildBookmarkList then turn them into LinkedHashMap rows in
 * displayItems. Each rebuild is followed by insertAdRows, loadFirstAd and a notify, because
 * ProgramAdapter reads that same list object. Ad rows load one after another: each AdView's
 * listener loads the row 30 further on, gated by the static menuVisible flag that the visibility
 * hint and the pause and resume callbacks switch. The search box filters titles on every change, a
 * dialog jumps to a category header or to bookmarks, and tapping a program row starts
 * OtherProgsView.
 */
package com.braletro.cpppatternprogramsfree;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The ad chain counters, menuVisible and bookmarks are static, so they outlive any single instance
 * of this fragment and are shared by all of them; the row lists and views belong to each instance.
 */
public class PatternProgramsFragment extends Fragment {

    /**
     * Index of the next AdView row the chain should load. It starts at the first ad row, and each
     * listener callback that advances moves it on by 30. Being static, it keeps its value when the
     * fragment is recreated.
     */
    private static int adInterval = 30;
    /**
     * Counts advances taken on the onAdFailedToLoad path; nothing in this class resets it.
     */
    private static int adCount = 0;
    /**
     * ProgramAdapter indexes this by a row's content_hindex to get the header_title it sends to
     * the detail screen. Position i here must therefore line up with the i-th category put into
     * categories in onCreateView.
     */
    static String[] categoryNames = {"General Utility Programs", "Conversion", "Matrix", "Sorting", "Searching", "Data Structure - Algorithms", "Basic Programs", "Array Programs", "C string Programs", "String class", "Pointer Programs", "Functions", "Constructor & Destructor", "Inheritance-Polymorphism", "Operator Overloading", "File Handling", "Exception Handling", "Templates", "Trick Programs"};
    /**
     * Incremented each time a listener callback advances the ad chain, on both the load and the
     * failure path.
     */
    static int adImpressions = 0;
    /**
     * Gate for the ad listener callbacks: a callback only moves the chain on while this is true.
     * setUserVisibleHint(true), and onResume when menuState is 1, set it.
     * setUserVisibleHint(false) and onPause clear it.
     */
    public static boolean menuVisible;
    /**
     * Raw list of bookmark key strings, filled from SharedPreferences by loadBookmarks with
     * duplicates skipped. Being static, it keeps its entries across fragment instances.
     */
    static ArrayList bookmarks = new ArrayList();
    /**
     * Computed once in onCreateView before the first insertAdRows call; every AdView created
     * afterwards gets this size.
     */
    AdSize adSize;
    RecyclerView recyclerView;
    /**
     * Its text decides which list is shown: any non-empty text shows search results, and empty
     * text shows the full catalog.
     */
    EditText searchBox;
    SharedPreferences prefs;
    /**
     * Row index of each header before the AdView rows are inserted; one entry per category.
     */
    int headerPositions[];
    /**
     * Insertion-ordered, so the i-th key is category i everywhere. That index is stored as
     * content_hindex and used for iconIds, categoryNames and the bookmark keys.
     */
    LinkedHashMap categories;
    RecyclerView.Adapter adapter;
    /**
     * A title's position in its array becomes content_cindex, which is sent as program_index and,
     * plus one, forms its bookmark key. Inserting or reordering entries shifts those indices for
     * every title after the change.
     */
    String generalPrograms[] = {
            "Hello C++",
            "Number is Even Or Odd",
            "Factorial",
            "Factorial (using function)",
            "Prime Number (logic 1)",
            "Prime Number (logic 2)",
            "Largest Among n digit",
            "Swap Two Number",
            "Swap Without using third variable",
            "Fibonacci Series",
            "Palindrome",
            "Pascal Triangle",
            "Leap Year",
            "Perfect Number",
            "Armstrong Number",
            "Strong Number",
            "Neon Number",
            "Automorphic Number",
            "Spy Number",
            "Happy Number",
            "Sunny Number",
            "Fascinating Number",
            "Disarium Number",
            "Pronic Number",
            "Trimorphic Number",
            "Evil-Odious Number",
            "Factorial of each number (1 to n)",
            "All prime numbers between 1 to n",
            "All automorphic numbers between 1 to n",
            "All spy numbers between 1 to n",
            "All happy numbers between 1 to n",
            "All sunny numbers between 1 to n",
            "All fascinating numbers between 1 to n",
            "All disarium numbers between 1 to n",
            "All pronic numbers between 1 to n",
            "All trimorphic numbers between 1 to n",
            "All evil numbers between 1 to n",
            "Floyd Triangle",
            "Reverse Number",
            "Sum of Digit",
            "Power of Given Number",
            "Count the Digit in a Number",
            "Random Number Generator",
            "Celsius To Fahrenheit",
            "Fahrenheit To Celsius",
            "MinMax of an array",
            "Anagram",
            "Super Digit",
            "LCM",
            "HCF/GCD",
            "Circumference of Circle",
            "Area of Circle",
            "Area of Triangle",
            "Area of Equilateral Triangle",
            "Area of Rectangle",
            "Area of Square",
            "Area of Rhombus",
            "Area of Pentagon",
            "Area of Hexagon",
            "Area of Heptagon",
            "Area of Octagon",
            "Area of Trapezoid",
            "Volume of Sphere",
            "Volume of Hemisphere",
            "Volume of Cone",
            "Volume of Cuboid",
            "String char-case change"
    };
    /**
     * Mutable copy made in the constructor; categories maps the category name to this list, and
     * every list build reads it from there.
     */
    List generalList;
    String conversionPrograms[] = {
            "Binary to Decimal",
            "Binary to Hexadecimal",
            "Binary to Octal",
            "Decimal to Binary",
            "Decimal to Hexadecimal",
            "Decimal to Octal",
            "Hexadecimal to Binary",
            "Hexadecimal to Decimal",
            "Hexadecimal to Octal",
            "Octal to Binary",
            "Octal to Decimal",
            "Octal to Hexadecimal"
    };
    List conversionList;
    /**
     * The {new} suffix is part of the title, so the jump menu's "{new}" search matches these
     * entries by plain substring.
     */
    String matrixPrograms[] = {
            "Showing elements of matrix {new}",
            "Sum of two matrices {new}",
            "Multiplication of two matrices {new}",
            "Square of a matrix {new}",
            "Check for a Sparse matrix {new}",
            "Transpose of a matrix {new}",
            "Check for a Symmetric matrix {new}",
            "Normal & Trace of a matrix {new}",
            "Determinant of a matrix {new}",
            "Inverse of a matrix {new}"
    };
    List matrixList;
    String sortingPrograms[] = {
            "Insertion Sort",
            "Selection Sort",
            "Quick Sort",
            "Heap Sort",
            "Merge Sort",
            "Shell Sort",
            "Bucket or Radix Sort",
            "Bubble Sort"
    };
    List sortingList;
    String searchingPrograms[] = {
            "Linear Search",
            "Binary Search",
            "Recursive Binary Search"
    };
    List searchingList;
    String dataStructurePrograms[] = {
            "Stack",
            "Queue",
            "Circular Queue",
            "Linked List",
            "Knapsack Problem (using Greedy Strategies)",
            "Knapsack 01 Problem (using Dynamic Programming)",
            "N-Queen Problem",
            "Kruskal's Algorithm",
            "Prim's Algorithm",
            "Dijkstra's Algorithm",
            "Tower of Hanoi"
    };
    List dataStructureList;
    String basicPrograms[] = {
            "if-else",
            "if-else-if",
            "switch case",
            "for loop",
            "while loop",
            "do-while loop",
            "break & continue",
            "Namespace",
            "Accessing global variable",
            "Reference Variables",
            "Array Demo",
            "Structure Demo",
            "Class & Object (Demo 1)",
            "Class & Object (Demo 2)",
            "Class & Object (Demo 3)",
            "Array of Objects",
            "Nested class demo",
            "Access Modifiers",
            "Static variable",
            "Constant data member",
            "Constant member function",
            "Command line arguments"
    };
    List basicList;
    /**
     * Eight entries here also carry {new}, so they appear after the ten matrix titles in the {new}
     * search results.
     */
    String arrayPrograms[] = {
            "Array Demo 1 ",
            "Array Demo 2 (taking input from user)",
            "Array Demo 3 (another example)",
            "Print array in reverse order {new}",
            "Searching an array for a particular number.",
            "Searching an array for a particular number and show its index.",
            "Array Sorting (Increasing Order) ",
            "Array Sorting (Decreasing Order",
            "Array Merging (merge two arrays)",
            "Insert an element in the array {new}",
            "Delete array element (by value) {new}",
            "Delete array element (by position) {new}",
            "Remove duplicate elements {new}",
            "Remove duplicate elements (using another array) {new}",
            "MinMax of the array {new}",
            "Sum of all elements of the array {new}",
            "Count occurrence of any number present in the array",
            "Count total number of Even-Odd numbers in the array"
    };
    List arrayList;
    String cStringPrograms[] = {
            "Strcpy (Copy the String)",
            "Strcmp (String Compare)",
            "Strcat (String Concatenate)",
            "Strlen (String length)",
            "Strrev (String Compare)",
            "Strncpy (Copy n chars)",
            "Strncmp (Compare n chars)",
            "Stricmp (Case insensitive compare)",
            "Strncat (Concatenate n chars)",
            "Strstr  (Sub String)",
            "Strlwr  (To lower chars)",
            "Strupr  (To upper chars)"
    };
    List cStringList;
    String stringClassPrograms[] = {
            "string demo",
            "string input",
            "assign()",
            "append()",
            "at()",
            "capacity()",
            "compare()",
            "empty()",
            "erase()",
            "find()",
            "insert() and replace()",
            "length()",
            "'==' operator (compare)",
            "'!=' operator (compare)",
            "'+' operator (concatenate)",
            "swap() strings"
    };
    List stringClassList;
    String pointerPrograms[] = {
            "Pointer (int,float,char)",
            "Pointer (reuse to point diff. variables",
            "Pointer and variable address relation",
            "Changing (accessing) variable values using pointer",
            "Pointer Indirection (pointer to pointer chain)",
            "Generic Pointer (void pointer)",
            "Pointer to an array",
            "Pointer to array of strings",
            "Pointer to a structure",
            "Pointer to a function",
            "Pointer to a class",
            "this pointer"
    };
    List pointerList;
    String functionPrograms[] = {
            "Function Demo",
            "Inline Function",
            "Default Arguments",
            "Function Overloading (polymorphism-compile time)",
            "Friend Function"
    };
    List functionList;
    String constructorPrograms[] = {
            "Constructor",
            "Parameterized Constructor",
            "Constructor with default arguments",
            "Copy Constructor",
            "Destructors"
    };
    List constructorList;
    String inheritancePrograms[] = {
            "Simple Inheritance (1)",
            "Hierarchical Inheritance (1)",
            "Multiple Inheritance (1)",
            "Multilevel Inheritance (1)",
            "Hybrid Inheritance (1)",
            "Simple Inheritance (2)",
            "Hierarchical Inheritance (2)",
            "Multiple Inheritance (2)",
            "Multilevel Inheritance (2)",
            "Hybrid Inheritance (2)",
            "Virtual Function (Function Overriding)",
            "Pure Virtual Function",
            "Virtual Base Class",
            "Abstract Class"
    };
    List inheritanceList;
    String operatorPrograms[] = {
            "Overloading '+' addition operator",
            "Overloading '++' pre-increment operator",
            "Overloading '++' post-increment operator",
            "Overloading '+=' short-hand operator",
            "Overloading '==' equal-equal to operator"
    };
    List operatorList;
    String filePrograms[] = {
            "File I/O",
            "File I/O using read/write function",
            "Write/Read an object to/from file"
    };
    List fileList;
    String exceptionPrograms[] = {
            "Exception handling(try-catch)",
            "Function call with try-catch",
            "Exception handling with multiple catches",
            "Exception Handling using ellipses (...)"
    };
    List exceptionList;
    String templatePrograms[] = {
            "Function Templates",
            "Class Templates"
    };
    List templateList;
    /**
     * Last category, header index 18; the jump-to-tricks handler scrolls to this category's
     * header.
     */
    String trickPrograms[] = {
            "Add two numbers without using '+' operator.",
            "Add two numbers without using '+' operator.(Using bitwise operator)",
            "Subtraction without using '-' operator.",
            "Multiplication without using '*' operator.",
            "Division without using '/' operator.",
            "Modulo Division without using '%' operator.",
            "Number printing without using loops (Using goto)",
            "Number printing without using loops (Using Recursion)",
            "Program to check Even-Odd number without using if-else statement (using conditional operators ?:)",
            "Program to check Even-Odd number without using if-else statement (using switch case)",
            "Program to check Even-Odd number without using if-else statement or without using '%' operator (using bitwise AND and logical operators)",
            "Program to print a message without using semicolon ';'"
    };
    List trickList;
    /**
     * Mixed rows: LinkedHashMap entries for headers and programs, plus AdView rows at every
     * multiple of 30. The adapter holds this same list object, so every change must be followed by
     * a notify.
     */
    List displayItems;
    /**
     * True while the bookmark view is shown, so onResume rebuilds that view instead of leaving the
     * previous rows. Opening the jump menu clears it, and only the bookmarks choice sets it again.
     */
    boolean bookmarksOnly;
    /**
     * Indexed by a header row's content_hindex, one icon per category, 19 in all. The "Bookmarked"
     * header has index 0 and so shows the first icon.
     */
    int iconIds[] = {
            R.drawable.cat_general, R.drawable.cat_conversion, R.drawable.cat_matrix, R.drawable.cat_sorting, R.drawable.cat_searching,
            R.drawable.cat_ds, R.drawable.cat_basic, R.drawable.cat_array, R.drawable.cat_string, R.drawable.cat_string,
            R.drawable.cat_pointer, R.drawable.cat_functions, R.drawable.cat_constructor, R.drawable.cat_inheritance, R.drawable.cat_operator,
            R.drawable.cat_file, R.drawable.cat_exception, R.drawable.cat_templates, R.drawable.cat_tricks
    };

    /**
     * Each title array is copied into its own ArrayList; the arrays themselves are not modified
     * afterwards.
     */
    public PatternProgramsFragment()
    {
        generalList = new ArrayList(Arrays.asList(generalPrograms));
        conversionList = new ArrayList(Arrays.asList(conversionPrograms));
        matrixList = new ArrayList(Arrays.asList(matrixPrograms));
        sortingList = new ArrayList(Arrays.asList(sortingPrograms));
        searchingList = new ArrayList(Arrays.asList(searchingPrograms));
        dataStructureList = new ArrayList(Arrays.asList(dataStructurePrograms));
        basicList = new ArrayList(Arrays.asList(basicPrograms));
        arrayList = new ArrayList(Arrays.asList(arrayPrograms));
        cStringList = new ArrayList(Arrays.asList(cStringPrograms));
        stringClassList = new ArrayList(Arrays.asList(stringClassPrograms));
        pointerList = new ArrayList(Arrays.asList(pointerPrograms));
        functionList = new ArrayList(Arrays.asList(functionPrograms));
        constructorList = new ArrayList(Arrays.asList(constructorPrograms));
        inheritanceList = new ArrayList(Arrays.asList(inheritancePrograms));
        operatorList = new ArrayList(Arrays.asList(operatorPrograms));
        fileList = new ArrayList(Arrays.asList(filePrograms));
        exceptionList = new ArrayList(Arrays.asList(exceptionPrograms));
        templateList = new ArrayList(Arrays.asList(templatePrograms));
        trickList = new ArrayList(Arrays.asList(trickPrograms));
        // The one list object for the whole life of the fragment. The adapter keeps a reference to
        // it, so rebuilds clear and refill it rather than replacing it.
        displayItems = new ArrayList();
        bookmarksOnly = false;
    }

    // Inserts a banner ad view every 30 rows of the list
    private void insertAdRows()
    {
        AdView adView;
        // The bound re-reads the size after each insert, and <= lets an ad go at the very end.
        // Example: the full catalog has 19 headers plus 241 programs, 260 rows. Ads go in at 30,
        // 60 and so on up to 240, a total of 8, giving 268 rows; 270 then exceeds the size and
        // stops the loop. A search with 30 rows gets one ad appended at index 30, and a lone
        // header gets none.
        for(int pos = 0; pos <= displayItems.size(); pos += 30)
            if(pos != 0)
            {
                // Every ad row gets its own AdView. requireContext throws if the fragment is not
                // attached, so this must run while it is.
                adView = new AdView(requireContext());
                adView.setAdSize(adSize);
                adView.setAdUnitId(requireActivity().getString(R.string.programs_banner_ad_unit_id));
                displayItems.add(pos, adView);
            }
    }

    private AdSize computeAdSize()
    {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width converted from pixels to dp. Example: 1080 px at density 2.75 gives 392.7,
        // truncated to 392 dp.
        int adWidth = (int)(widthPixels / density);
        // Inline adaptive banner sized to the full display width in dp, with 250 dp as the maximum
        // height.
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250);
    }

    private void loadFirstAd()
    {
        // The first AdView row sits at index 30; shorter lists return at once.
        loadAdAtPosition(30);
    }

    /**
     * Loads the AdView row at position, then its listener steps on to position + 30. Each later
     * step starts from a callback of the previous row.
     */
    private void loadAdAtPosition(final int position)
    {
        // The chain ends here once it steps past the last row, and also on any call made while
        // displayItems is still empty.
        if(position >= displayItems.size())
            return;
        Object item = displayItems.get(position);
        // A row that is not an AdView is only logged, and the chain stops without loading
        // anything.
        if(!(item instanceof AdView))
        {
            Log.e("YES ERROR", "Class Cast " + position);
            return;
        }
        AdView adView = (AdView)item;
        // setAdListener replaces any listener the view held. A row reached again through
        // adInterval therefore reports to a new listener bound to this position.
        adView.setAdListener(new AdListener() {

            public void onAdFailedToLoad(LoadAdError error)
            {
                if(menuVisible)
                {
                    // adCount is static and compared with <= 50, so the failure path advances at
                    // most 51 times per process. Loaded callbacks are not counted.
                    if(adCount <= 50)
                    {
                        // Example: a callback for the row at 60 moves on to 90. The value is kept
                        // in static adInterval so setUserVisibleHint and onResume resume from the last index reached.
                        adInterval = 30 + position;
                        adCount++;
                        loadAdAtPosition(adInterval);
                        adImpressions++;
                    }
                }
            }

            // This advances whenever menuVisible is set, with no count limit. The chain still
            // stops at the list end or at a row that is not an AdView.
            public void onAdLoaded()
            {
                super.onAdLoaded();
                if(menuVisible)
                {
                    adInterval = position + 30;
                    adImpressions++;
                    loadAdAtPosition(adInterval);
                }
            }


        });
        // Each call builds a fresh default request, so a row reached a second time is loaded
        // again.
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void buildItemList()
    {
        // Rebuilt on every full-list build. The jump handlers read it afterwards, assuming the
        // full list with ad rows is what is on screen.
        headerPositions = new int[categories.size()];
        // A 1-based running number across all categories. It feeds both content_showcount and the
        // header position formula below.
        int pos = 1;
        for(int i = 0; i < categories.size(); i++) {
            LinkedHashMap entry = new LinkedHashMap();
            // keySet order is insertion order, so the i-th key is the category with header index
            // i.
            String key = categories.keySet().toArray()[i].toString();
            entry.put("content_name", key);
            entry.put("content_type", "HEADER");
            entry.put("content_hindex", String.valueOf(i));
            entry.put("content_cindex", String.valueOf(-1));
            displayItems.add(entry);
            // This is the row index of header i before any AdView rows: i headers plus pos - 1
            // programs come before it. Example: header 0 is at 0; after the 67 general programs
            // pos is 68, so header 1 is at 68 + 1 - 1 = 68.
            headerPositions[i] = (pos + i) - 1;
            // Each category's program rows follow its header directly. The method only appends, so
            // the caller must clear displayItems first.
            List contentList = (List) categories.get(key);
            int j = 0;
            while (j < contentList.size()) {
                LinkedHashMap contentEntry = new LinkedHashMap();
                contentEntry.put("content_name", (String) contentList.get(j));
                contentEntry.put("content_type", "CONTENT");
                contentEntry.put("content_hindex", String.valueOf(i));
                contentEntry.put("content_cindex", String.valueOf(j));
                // Display number for the row. Example: the 67 general programs show 1 to 67, so
                // the first conversion program shows 68.
                contentEntry.put("content_showcount", String.valueOf(pos));
                pos++;
                displayItems.add(contentEntry);
                j++;
            }
        }

    }

    /**
     * Builds a single-header list of bookmarked programs. Rows follow category and program order,
     * not the order of the keys in bookmarks, and are numbered 1.. among the matches.
     */
    private void buildBookmarkList()
    {
        // Clearing destroys the current AdView rows before any rows for this view are added.
        clearDisplayItems();
        LinkedHashMap entry = new LinkedHashMap();
        entry.put("content_name", "Bookmarked");
        entry.put("content_type", "HEADER");
        entry.put("content_hindex", String.valueOf(0));
        entry.put("content_cindex", String.valueOf(-1));
        displayItems.add(entry);
        int pos = 1;
        for(int i = 0; i < categories.size(); i++)
        {
            String key = categories.keySet().toArray()[i].toString();
            List contentList = (List)categories.get(key);
            for(int j = 0; j < contentList.size(); j++)
            {
                // Bookmarks are stored as "<header index>-<1-based program index>"
                if(!bookmarks.contains(i + "-" + (j + 1)))
                    continue;
                LinkedHashMap entry1 = new LinkedHashMap();
                entry1.put("content_name", (String)contentList.get(j));
                entry1.put("content_type", "CONTENT");
                entry1.put("content_hindex", String.valueOf(i));
                entry1.put("content_cindex", String.valueOf(j));
                entry1.put("content_showcount", String.valueOf(pos));
                pos++;
                displayItems.add(entry1);
            }

        }

        // This notify covers the list without ad rows. Callers then insert ad rows and notify
        // again.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Builds a single-header list of every program whose title contains the query, with any letter
     * case. Only the query is trimmed. Example: " sort " matches "Insertion Sort" and "Heap Sort".
     */
    private void buildSearchResults(String query)
    {
        clearDisplayItems();
        LinkedHashMap entry = new LinkedHashMap();
        entry.put("content_name", "Search Results...");
        entry.put("content_type", "HEADER");
        entry.put("content_hindex", String.valueOf(0));
        entry.put("content_cindex", String.valueOf(-1));
        displayItems.add(entry);
        int pos = 1;
        for(int i = 0; i < categories.size(); i++)
        {
            String key = categories.keySet().toArray()[i].toString();
            List contentList = (List)categories.get(key);
            int j = 0;
            while(j < contentList.size())
            {
                String name = (String)contentList.get(j);
                // A query of spaces only trims to the empty string, which every title contains, so
                // all 241 programs are listed under the search header.
                if(name.toLowerCase().contains(query.toLowerCase().trim()))
                {
                    entry = new LinkedHashMap();
                    entry.put("content_name", (String)contentList.get(j));
                    entry.put("content_type", "CONTENT");
                    entry.put("content_hindex", String.valueOf(i));
                    entry.put("content_cindex", String.valueOf(j));
                    entry.put("content_showcount", String.valueOf(pos));
                    pos++;
                    displayItems.add(entry);
                }
                j++;
            }
        }

        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Empties displayItems, destroying its AdView rows first, since nothing uses them afterwards.
     */
    private void clearDisplayItems()
    {
        for(Object item : displayItems)
        {
            if(item instanceof AdView)
                ((AdView)item).destroy();
        }

        // clear keeps the same list object, so the adapter still sees it and needs only a notify.
        displayItems.clear();
    }

    public void onDestroy()
    {
        // Only the AdView rows are released; the entries stay in displayItems.
        for(Object item : displayItems)
        {
            if(item instanceof AdView)
                ((AdView)item).destroy();
        }

        super.onDestroy();
    }

    /**
     * Fragment visibility hint. Together with MainActivity.menuState it decides whether the ad
     * chain may advance.
     */
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        if(!isVisibleToUser)
        {
            Log.d("N2SOTHERCHECK: ", "SET MENU PAUSE");
            menuVisible = false;
            // menuState is what onResume checks; onResume resumes the chain only when it is 1.
            MainActivity.menuState = 0;
        } else
        {
            menuVisible = true;
            MainActivity.menuState = 1;
            // Resumes from the last index reached. If this runs before onCreateView has filled the
            // list, the size check makes the call return at once.
            loadAdAtPosition(adInterval);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onPause()
    {
        // Each AdView row is paused through its own pause call.
        for(Object item : displayItems)
        {
            if(item instanceof AdView)
                ((AdView)item).pause();
        }

        // The flag is cleared after pause(), so listener callbacks that arrive later do not advance
        // the chain.
        menuVisible = false;
        super.onPause();
    }

    public void onResume()
    {
        // Resumes every AdView row still in the list before the chain is restarted.
        for(Object item : displayItems)
        {
            if(item instanceof AdView)
                ((AdView)item).resume();
        }

        // Resumes only if setUserVisibleHint last set menuState to 1.
        if(MainActivity.menuState == 1)
        {
            menuVisible = true;
            loadAdAtPosition(adInterval);
        }
        super.onResume();
        // The bookmark view is rebuilt from the static bookmarks list as it stands now. If that
        // list is empty, the fragment falls back to the full catalog and tells the user.
        if(bookmarksOnly)
            if(bookmarks.size() != 0)
            {
                buildBookmarkList();
                insertAdRows();
                loadFirstAd();
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else
            {
                bookmarksOnly = false;
                Toast toast = Toast.makeText(requireContext(), "No bookmarks, showing all programs.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                clearDisplayItems();
                buildItemList();
                insertAdRows();
                loadFirstAd();
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
    }

    /**
     * Merges the saved bookmark keys into the static bookmarks list. Keys are only added here,
     * never removed.
     */
    public void loadBookmarks()
    {
        // The value under "Other" is a comma-separated list of bookmark keys.
        prefs = requireActivity().getSharedPreferences("PatternPrograms", Context.MODE_PRIVATE);
        // A null result, when nothing is saved, skips the merge, and the list is still sorted.
        String savedBookmarks = prefs.getString("Other", null);
        if(savedBookmarks != null)
        {
            for(StringTokenizer st = new StringTokenizer(savedBookmarks, ","); st.hasMoreTokens();)
            {
                String bookmark = st.nextToken();
                // Skipping known keys keeps the list free of duplicates across repeated calls.
                if(!bookmarks.contains(bookmark))
                    bookmarks.add(bookmark);
            }

        }
        // Sorts the keys as strings, so "10-2" comes before "2-1". Display order is unaffected
        // because buildBookmarkList walks categories in order.
        Collections.sort(bookmarks);
    }

    /**
     * Sets up the category map, list, adapter and listeners. The order is required: adSize before
     * insertAdRows, buildItemList before insertAdRows, and the adapter is built over the same
     * displayItems. Bookmarks are loaded last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.pattern_fragment, container, false);
        // Recreated with every view, but it points at the same per-instance lists each time, so
        // the titles stay the same.
        categories = new LinkedHashMap();
        categories.put("General Utility Programs", generalList);
        categories.put("Conversions", conversionList);
        categories.put("Matrix", matrixList);
        categories.put("Sorting", sortingList);
        categories.put("Searching", searchingList);
        categories.put("Data Structure - Algorithms", dataStructureList);
        categories.put("Basic Programs", basicList);
        categories.put("Array Programs", arrayList);
        categories.put("C string Programs", cStringList);
        categories.put("String class", stringClassList);
        categories.put("Pointer Programs", pointerList);
        categories.put("Functions", functionList);
        categories.put("Constructor & Destructor", constructorList);
        categories.put("Inheritance-Polymorphism", inheritanceList);
        categories.put("Operator Overloading", operatorList);
        categories.put("File Handling", fileList);
        categories.put("Exception Handling", exceptionList);
        categories.put("Templates", templateList);
        categories.put("Trick Programs", trickList);
        recyclerView = (RecyclerView)layout.findViewById(R.id.matrix_recycler_view);
        // A vertical linear layout, which the jump handlers also cast back to in order to scroll
        // with an offset.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        adSize = computeAdSize();
        buildItemList();
        // The ad rows are inserted before the adapter exists, so its first layout already contains
        // them.
        insertAdRows();
        loadFirstAd();
        adapter = new ProgramAdapter(requireContext(), displayItems);
        recyclerView.setAdapter(adapter);
        searchBox = (EditText)layout.findViewById(R.id.search_box);
        // Handles the keyboard action key on the search box.
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
            {
                // Filtering already runs on every text change, so this only hides the keyboard and
                // consumes the action.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    ((InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                    // Moves focus from the search box to the list once the keyboard is hidden.
                    recyclerView.requestFocus();
                    return true;
                } else
                {
                    return false;
                }
            }

        });
        // Any touch on the list hides the keyboard.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event)
            {
                ((InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                recyclerView.requestFocus();
                // Returning false leaves the touch unconsumed, so scrolling and row clicks still
                // work.
                return false;
            }

        });
        searchBox.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event)
            {
                // Tap on the right-hand drawable clears the search text
                if(event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= searchBox.getRight() - searchBox.getTotalPaddingRight())
                {
                    // Clearing the text restores the full list through afterTextChanged, and
                    // returning true keeps the box from handling this release.
                    searchBox.setText("");
                    return true;
                } else
                {
                    return false;
                }
            }

        });
        // Every text change, including the setText calls from the jump menu, rebuilds displayItems
        // right away through afterTextChanged.
        searchBox.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void afterTextChanged(Editable s)
            {
                // Non-empty text shows search results with their own ad rows and a fresh chain
                // starting from index 30.
                if(searchBox.getText().length() != 0)
                {
                    buildSearchResults(searchBox.getText().toString());
                    insertAdRows();
                    loadFirstAd();
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else
                {
                    // Clear first: buildItemList appends, and insertAdRows expects a list without
                    // AdView rows.
                    clearDisplayItems();
                    buildItemList();
                    insertAdRows();
                    loadFirstAd();
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        // Opens a dialog of shortcuts that either set the search text, scroll to a category header
        // or show bookmarks.
        ImageButton jumpList = (ImageButton)layout.findViewById(R.id.open_jump_menu);
        jumpList.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                // Leaving bookmark mode as soon as the menu opens means only the bookmarks choice
                // below sets it again.
                bookmarksOnly = false;
                try
                {
                    // requireContext throws if the fragment is detached when the button is tapped.
                    final Dialog dialog = new Dialog(requireContext());
                    // The no-title feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.matrix_jump_menu);
                    dialog.findViewById(R.id.jump_to_new).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            // Example: "{new}" matches 10 matrix and 8 array titles, so the list
                            // becomes 1 header plus 18 rows, 19 in all, with no ad rows.
                            searchBox.setText("{new}");
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_hello_cpp).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            // Searching the exact title leaves the search header and the single
                            // "Hello C++" row.
                            searchBox.setText("Hello C++");
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_top).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            // Empty text rebuilds the full list, which is then scrolled so row 0
                            // is at the top.
                            searchBox.setText("");
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            // Rebinds the visible rows after the scroll.
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    // Header positions are shifted by one for every ad row inserted before them
                    dialog.findViewById(R.id.jump_to_conversions).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            // Clearing the text rebuilds the full list synchronously through
                            // afterTextChanged, so the scroll targets the list with the AdView
                            // rows already in place.
                            searchBox.setText("");
                            // headerPositions holds indices from before the AdView rows went in,
                            // so (h - 1) / 29 is added for the rows above the header (each 30th
                            // row is an AdView, so 29 list rows sit between two). Example: header 1
                            // sits at 68 (one header plus 67 programs before it); rows at 30 and
                            // 60 push it to 68 + 67 / 29 = 70.
                            int shift = headerPositions[1] + (headerPositions[1] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_matrix).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            // Example: header 2 comes after 2 headers and 79 programs, so it is at
                            // 81. The rows at 30 and 60 give 81 + 80 / 29 = 83.
                            int shift = headerPositions[2] + (headerPositions[2] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_sorting).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            // Example: header 3 is at 92; 92 + 91 / 29 = 95 counts the rows at 30,
                            // 60 and 90.
                            int shift = headerPositions[3] + (headerPositions[3] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_searching).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[4] + (headerPositions[4] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_ds).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[5] + (headerPositions[5] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_basic).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[6] + (headerPositions[6] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_array).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[7] + (headerPositions[7] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_cstring).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[8] + (headerPositions[8] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_stringclass).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[9] + (headerPositions[9] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_pointer).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[10] + (headerPositions[10] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_function).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[11] + (headerPositions[11] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_constructor).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[12] + (headerPositions[12] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_inheritance).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[13] + (headerPositions[13] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_operator).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[14] + (headerPositions[14] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_file).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[15] + (headerPositions[15] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_exception).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[16] + (headerPositions[16] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_exception).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[16] + (headerPositions[16] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_templates).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            int shift = headerPositions[17] + (headerPositions[17] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_tricks).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            searchBox.setText("");
                            // Example: header 18 comes after 18 headers and 229 programs, so it is
                            // at 247. 247 + 246 / 29 = 255 counts all 8 ad rows, and the 12 trick
                            // rows then fill 256 to 267.
                            int shift = headerPositions[18] + (headerPositions[18] - 1) / 29;
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(shift, 0);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    });
                    dialog.findViewById(R.id.jump_to_bookmarks).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            // With no bookmarks only a toast is shown and the list stays as it
                            // was; bookmarksOnly stays false from when the menu opened.
                            if(bookmarks.size() != 0)
                            {
                                // The text is cleared first because clearing rebuilds the full
                                // list. Setting it after buildBookmarkList would replace the
                                // bookmark rows again.
                                searchBox.setText("");
                                buildBookmarkList();
                                // Set so that onResume rebuilds the bookmark view instead of the full
                                // list.
                                bookmarksOnly = true;
                                insertAdRows();
                                loadFirstAd();
                                adapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            } else
                            {
                                Toast toast = Toast.makeText(requireContext(), "No bookmarks", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            dialog.dismiss();
                        }

                    });
                    dialog.show();
                }
                catch(ActivityNotFoundException ignored) { }
            }

        });
        // Bookmarks are read on every view creation, after the full list has been built.
        loadBookmarks();
        return layout;
    }

    /**
     * Adapts displayItems into three row kinds. It holds the fragment's list object itself, so
     * every change the fragment makes to that list shows up here after a notify.
     */
    class ProgramAdapter extends RecyclerView.Adapter
    {

        private final Context context;
        private final List items;
        /**
         * Overwritten on each program-row bind, so they hold whichever row was bound last; the
         * click handler reads its values from the clicked row's own views instead.
         */
        String contentName;
        String headerTitle;
        int headerIndex;
        int contentIndex;

        // 0 = program row, 1 = ad row, 2 = header row
        @Override
        public int getItemViewType(int position)
        {
            // Row 0 is the header in every list this fragment builds.
            if(position == 0)
                return 2;
            // Relies on insertAdRows having placed an AdView row at every multiple of 30. Any
            // other row there goes down the ad branch, and its cast fails inside the try.
            if(position % 30 == 0)
                return 1;
            // Rows are LinkedHashMap, a subclass of HashMap, so the cast holds for any header or
            // program row.
            if(((HashMap)items.get(position)).get("content_type").equals("HEADER"))
                return 2;
            else
                return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // The type is computed again from the position, so it matches the holder built in
            // onCreateViewHolder for this row.
            int type = getItemViewType(position);
            if(type != 0)
            {
                if(type != 2)
                {
                    // Any exception here is swallowed, including a cast failure when the row is
                    // not an AdView. The casts come before any view is removed, so in that case
                    // the holder keeps what it showed.
                    try
                    {
                        AdHolder adHolder = (AdHolder)holder;
                        AdView adView = (AdView)items.get(position);
                        ViewGroup adContainer = (ViewGroup)adHolder.itemView;
                        // A recycled ad holder may still show another row's AdView, which is
                        // removed first.
                        if(adContainer.getChildCount() > 0)
                            adContainer.removeAllViews();
                        // A view can have only one parent, and addView throws if it already has
                        // one. The AdView is therefore detached from whichever holder showed it
                        // before.
                        if(adView.getParent() != null)
                            ((ViewGroup)adView.getParent()).removeView(adView);
                        adContainer.addView(adView);
                    }
                    catch(Exception ignored) { }
                } else
                {
                    HeaderHolder hh = (HeaderHolder)holder;
                    HashMap data = (HashMap)items.get(position);
                    // The header index picks the icon; the search header is matched by its title
                    // and shows the search icon instead.
                    int h_index = Integer.parseInt((String)data.get("content_hindex"));
                    String header_title = (String)data.get("content_name");
                    if(header_title.equals("Search Results..."))
                        hh.iconView.setImageResource(R.drawable.cat_search_results);
                    else
                        hh.iconView.setImageResource(iconIds[h_index]);
                    hh.titleView.setText(header_title);
                }
            } else
            {
                ProgramHolder ph = (ProgramHolder)holder;
                HashMap data = (HashMap)items.get(position);
                headerIndex = Integer.parseInt((String)data.get("content_hindex"));
                // categoryNames supplies the title shown on the detail screen for this row's
                // category.
                headerTitle = categoryNames[headerIndex];
                contentIndex = Integer.parseInt((String)data.get("content_cindex"));
                contentName = (String)data.get("content_name");
                // content_showcount is the running number assigned when the list was built.
                ph.countView.setText((CharSequence)data.get("content_showcount"));
                ph.nameView.setText((CharSequence)data.get("content_name"));
                ph.typeView.setText((CharSequence)data.get("content_type"));
                // The indices are written into the row's own TextViews so the click handler can
                // parse them back from the row that was actually clicked.
                ph.headerIndexView.setText((CharSequence)data.get("content_hindex"));
                ph.contentIndexView.setText((CharSequence)data.get("content_cindex"));
                // A new listener is set on every bind, so a recycled holder never keeps the
                // previous row's click target.
                ph.container.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View container)
                    {
                        // findViewById searches inside the clicked container, so these views must
                        // lie within matrix_row_layout.
                        String nameText = ((TextView)container.findViewById(R.id.progs_list_content_row_text)).getText().toString();
                        int contentIndex = Integer.parseInt(((TextView)container.findViewById(R.id.progs_list_content_index_id)).getText().toString());
                        int headerIndex = Integer.parseInt(((TextView)container.findViewById(R.id.progs_list_header_index_id)).getText().toString());
                        String headerTitle = categoryNames[headerIndex];
                        // header_index and program_index go as ints, program_index being the
                        // 0-based position in the category's array; header_title and title go as
                        // strings.
                        Intent intent = new Intent(container.getContext(), OtherProgsView.class);
                        intent.putExtra("header_index", headerIndex);
                        intent.putExtra("header_title", headerTitle);
                        intent.putExtra("program_index", contentIndex);
                        intent.putExtra("title", nameText);
                        container.getContext().startActivity(intent);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Type 1 inflates an empty ad container, type 2 a header and type 0 a program row,
            // matching getItemViewType.
            if(viewType != 0)
            {
                if(viewType != 2)
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adsview_programs, parent, false);
                    return new AdHolder(view);
                } else
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.programs_fragment_general_header, parent, false);
                    return new HeaderHolder(view);
                }
            } else
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.programs_fragment_row, parent, false);
                return new ProgramHolder(view);
            }
        }

        /**
         * Keeps the caller's list object without copying it.
         */
        public ProgramAdapter(Context context, List list)
        {
            this.context = context;
            items = list;
        }


        @Override
        public int getItemCount()
        {
            // The count includes the header and AdView rows, not just programs.
            return items.size();
        }

        /**
         * Looks up the row's views once, when the holder is created; binds only set their text.
         */
        public class ProgramHolder extends RecyclerView.ViewHolder
        {
            TextView countView;
            TextView nameView;
            TextView typeView;
            TextView headerIndexView;
            TextView contentIndexView;
            LinearLayout container;

            ProgramHolder(View view)
            {
                super(view);
                countView = (TextView)view.findViewById(R.id.progs_list_counter_text);
                nameView = (TextView)view.findViewById(R.id.progs_list_content_row_text);
                typeView = (TextView)view.findViewById(R.id.progs_list_row_type);
                headerIndexView = (TextView)view.findViewById(R.id.progs_list_header_index_id);
                contentIndexView = (TextView)view.findViewById(R.id.progs_list_content_index_id);
                container = (LinearLayout)view.findViewById(R.id.matrix_row_layout);
            }
        }

        /**
         * Holds the header title and icon views that onBindViewHolder fills.
         */
        class HeaderHolder extends RecyclerView.ViewHolder
        {
            TextView titleView;
            ImageView iconView;
            LinearLayout rowLayout;

            HeaderHolder(View view)
            {
                super(view);
                titleView = (TextView)view.findViewById(R.id.progs_list_header_text);
                iconView = (ImageView)view.findViewById(R.id.header_icon_view);
                rowLayout = (LinearLayout)view.findViewById(R.id.matrix_row_layout);
            }
        }


        /**
         * Holds an empty container; the AdView row is attached to it on bind.
         */
        public class AdHolder extends RecyclerView.ViewHolder {

            AdHolder(View view) {
                super(view);
            }
        }

    }

}
