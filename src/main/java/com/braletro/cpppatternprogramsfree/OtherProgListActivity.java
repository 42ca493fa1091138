/*
 * Shows a searchable catalogue of C++ program titles as a fully expanded grouped list inside a
 * fragment, and opens the chosen title in OtherProgsView. onCreateView builds the full catalogue
 * with prepareListData and wires the search box. Each text change either rebuilds a single "Search
 * Results" group through prepareListDataSearch or restores the full list. A Quick Search dialog
 * either fills the search box or jumps to a group. Both data builders replace listDataHeader and
 * listDataContent, and the search builder also records in keep where each hit came from. The child
 * click handler uses keep to turn a search position back into the group and program indices of the
 * full catalogue.
 */
package com.braletro.cpppatternprogramsfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OtherProgListActivity extends Fragment {

    /**
     * Recreated every time the data set changes, because each builder swaps in new header and
     * content collections rather than editing the old ones.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Child titles keyed by group header text, so header strings must stay unique or a later group
     * would overwrite an earlier one's children.
     */
    HashMap<String, List<String>> listDataContent;
    List<String> listDataHeader;
    /**
     * Search box; its text decides whether the list shows the full catalogue or search results.
     */
    EditText tv;
    /**
     * True while the list shows search results. This tells the child click handler that positions
     * must be remapped through keep before they are sent on.
     */
    boolean searchFlag=false;
    /**
     * One entry per search hit, in the same order as the "Search Results" children. Each entry is
     * a 1x2 array holding the source group index at [0][0] and the position inside that group at
     * [0][1].
     */
    ArrayList<Integer[][]> keep;

    /**
     * Counts child clicks; it is reset to zero each time it reaches 8 and an interstitial is
     * requested.
     */
    int ad2show = 0;
    /**
     * Replaced by a new instance on every eighth click, so the listener below always refers to the
     * ad that was just requested.
     */
    private InterstitialAd interstitial;

    /**
     * Inflates the layout, loads the full catalogue into the expandable list with every group
     * open, and attaches the list, search, clear, Quick Search and ad behaviour described below.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_other_prog_list, container, false);

        expListView = (ExpandableListView) rootView.findViewById(R.id.lvExp);

        // Must run before the adapter is created, because it fills listDataHeader and
        // listDataContent, which the adapter reads.
        prepareListData();

        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataContent);
        expListView.setAdapter(listAdapter);

        ExpandAll();

        // Returning true consumes group taps, so the user cannot collapse the groups that
        // ExpandAll just opened.
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }

        });

        // Hides the expand/collapse arrow, since groups cannot be toggled anyway.
        expListView.setGroupIndicator(null);

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            public void onGroupCollapse(int groupPosition) {
            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // Counts clicks toward an interstitial; for example, clicks 8, 16 and 24 each
                // trigger a request.
                ad2show++;
                if(ad2show==8)
                {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitial = new InterstitialAd(getContext());
                    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    interstitial.loadAd(adRequest);
                    // The ad is shown from onAdLoaded, once it has arrived; isLoaded is checked
                    // again before show.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                            }
                        }
                    });
                    ad2show = 0;
                }

                // Reads the title from whichever data set is currently shown. In search mode that
                // is the single "Search Results" group, so it must be read before the positions
                // are remapped below.
                String programName = listDataContent.get(listDataHeader.get(groupPosition)).get(
                        childPosition);

                // Map a search result back to its original group and program index
                if(searchFlag){
                    // keep is filled in the same loop iteration as the search results, so
                    // childPosition indexes both. For example, searching "hanoi" yields one hit;
                    // tapping it remaps group 0, child 0 to group 5, child 10 (Tower of Hanoi in
                    // DSAProg).
                    Integer[][] origin = keep.get(childPosition);
                    groupPosition = origin[0][0];
                    childPosition = origin[0][1];
                }
                Intent intent = new Intent(v.getContext(), OtherProgsView.class);
                // These indices are positions in the full catalogue's group order and in that
                // group's program array, so reordering either list changes which program the
                // viewer receives.
                intent.putExtra("header_index", groupPosition);
                intent.putExtra("program_index", childPosition);
                intent.putExtra("title", programName);
                startActivity(intent);

                // Returning false leaves the click unconsumed after the activity has been started.
                return false;
            }
        });

        tv = (EditText) rootView.findViewById(R.id.editText1);

        tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled. It hides the soft keyboard and
                // moves focus to the list, and returns true so the default editor action is
                // skipped. Filtering itself already happened in the text watcher as the user
                // typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);

                    expListView.requestFocus();

                    handled = true;
                }
                return handled;
            }
        });

        // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
        // handle taps.
        expListView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);

                expListView.requestFocus();
                return false;
            }
        });


        tv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the right-hand drawable clears the search text
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (tv.getRight() - tv
                            .getTotalPaddingRight())) {
                        tv.setText("");
                        return true;
                    }
                }
                return false;
            }
        });


        // Every edit rebuilds the list, so the filter follows each keystroke.
        tv.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Text of any non-zero length is searched, even whitespace alone. Whitespace trims
                // to an empty query, which every title contains, so "  " lists all programs in one
                // group.
                if (tv.getText().length() != 0) {

                    prepareListDataSearch(tv.getText().toString());
                } else {
                    // On empty text the full catalogue is rebuilt with a new adapter and reopened.
                    // prepareListData also clears searchFlag, so clicks stop being remapped.
                    prepareListData();
                    listAdapter = new ExpandableListAdapter(getContext(),
                            listDataHeader, listDataContent);
                    expListView.setAdapter(listAdapter);
                    ExpandAll();

                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });

        ImageButton im = (ImageButton) rootView.findViewById(R.id.imageButtonQS);

        im.setOnClickListener(new View.OnClickListener(){
             public void onClick(View v) {

                    // Dialog entries. Indices 0 and 1 fill the search box, and indices 2 to 20 map
                    // to catalogue groups 0 to 18 (index minus 2).
                    CharSequence[] cs = { "New & Updated","Hello C++","General Utility Programs","Conversion", "Matrix", "Sorting", "Searching", "Data Structure",
                            "Basic Programs", "Arrays", "C string", "String class", "Pointers",
                            "Functions", "Constructor & Destructor", "Inheritance-Polymorphism",
                            "Operator Overloading","File Handling","Exception Handling","Templates","Trick Programs" };

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.myDialogStyleDemo);
                    builder.setTitle("Quick Search");
                    builder.setItems(cs, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {

                                // "{new}" matches every title tagged with that suffix, so this
                                // entry lists the new programs through the ordinary search path.
                                case 0:
                                    tv.setText("{new}");
                                    break;

                                // Fills the search box, so the watcher shows a search containing
                                // the Hello C++ title.
                                case 1:
                                    tv.setText("Hello C++");
                                    break;

                                // Each group entry clears the text first, which makes the watcher
                                // restore the full catalogue before the group is selected.
                                // Otherwise the group index would refer to the search-result list.
                                // For example, "Sorting" is entry 5, which selects group 3.
                                case 2:
                                    tv.setText("");
                                    expListView.setSelectedGroup(0);
                                    break;

                                case 3:

                                    tv.setText("");
                                    expListView.setSelectedGroup(1);
                                    break;

                                case 4:

                                    tv.setText("");
                                    expListView.setSelectedGroup(2);
                                    break;

                                case 5:
                                    tv.setText("");
                                    expListView.setSelectedGroup(3);

                                    break;

                                case 6:
                                    tv.setText("");
                                    expListView.setSelectedGroup(4);
                                    break;

                                case 7:
                                    tv.setText("");
                                    expListView.setSelectedGroup(5);
                                    break;

                                case 8:
                                    tv.setText("");
                                    expListView.setSelectedGroup(6);
                                    break;
                                case 9:
                                    tv.setText("");
                                    expListView.setSelectedGroup(7);
                                    break;
                                case 10:
                                    tv.setText("");
                                    expListView.setSelectedGroup(8);
                                    break;

                                case 11:
                                    tv.setText("");
                                    expListView.setSelectedGroup(9);
                                    break;

                                case 12:
                                    tv.setText("");
                                    expListView.setSelectedGroup(10);
                                    break;

                                case 13:
                                    tv.setText("");
                                    expListView.setSelectedGroup(11);
                                    break;

                                case 14:
                                    tv.setText("");
                                    expListView.setSelectedGroup(12);
                                    break;

                                case 15:
                                    tv.setText("");
                                    expListView.setSelectedGroup(13);
                                    break;

                                case 16:
                                    tv.setText("");
                                    expListView.setSelectedGroup(14);
                                    break;
                                case 17:
                                    tv.setText("");
                                    expListView.setSelectedGroup(15);
                                    break;

                                case 18:
                                    tv.setText("");
                                    expListView.setSelectedGroup(16);
                                    break;

                                case 19:
                                    tv.setText("");
                                    expListView.setSelectedGroup(17);
                                    break;

                                case 20:
                                    tv.setText("");
                                    expListView.setSelectedGroup(18);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // The dialog must be shown before its inner views exist, which is why the
                    // recolouring happens after show.
                    Dialog dialog = builder.show();
                    int color = getResources().getColor(R.color.colorAccent);
                    // getIdentifier returns 0 when the platform has no view with this name, and
                    // findViewById may return null. The divider is tinted only when both checks
                    // pass.
                    int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                    View divider = dialog.findViewById(dividerId);
                    if (divider != null && dividerId != 0) {
                        divider.setBackgroundColor(color);
                    }

                    // Tints the dialog title and the view with the platform's positive-button id
                    // in the accent colour, looked up by name in the same way.
                    int textViewId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
                    TextView titleTextView = (TextView) dialog.findViewById(textViewId);
                    titleTextView.setTextColor(color);

                    int textViewId2 = dialog.getContext().getResources().getIdentifier("android:id/button1", null, null);
                    TextView titleTextView2 = (TextView) dialog.findViewById(textViewId2);
                    titleTextView2.setTextColor(color);
                }


        });

        // Requests the banner at the bottom of the screen once, when the view is created.
        AdView ad = (AdView) rootView.findViewById(R.id.adView_oplv);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        return rootView;
    }

    /**
     * Resets to the full catalogue. It clears searchFlag and builds fresh header and content
     * collections. Header order here is the group index sent to OtherProgsView, and it must match
     * the order of keepList in prepareListDataSearch.
     */
    private void prepareListData() {
        searchFlag=false;
        listDataHeader = new ArrayList<String>();
        listDataContent = new HashMap<String, List<String>>();

        // Adding group data
        listDataHeader.add("General Utility Programs");
        listDataHeader.add("Conversion");
        listDataHeader.add("Matrix");
        listDataHeader.add("Sorting");
        listDataHeader.add("Searching");
        listDataHeader.add("Data Structure - Algorithms");
        listDataHeader.add("Basic Programs");
        listDataHeader.add("Array Programs");
        listDataHeader.add("C string Programs");
        listDataHeader.add("String class");
        listDataHeader.add("Pointer Programs");
        listDataHeader.add("Functions");
        listDataHeader.add("Constructor & Destructor");
        listDataHeader.add("Inheritance-Polymorphism");
        listDataHeader.add("Operator Overloading");
        listDataHeader.add("File Handling");
        listDataHeader.add("Exception Handling");
        listDataHeader.add("Templates");
        listDataHeader.add("Trick Programs");


        // Adding child data
        ArrayList<String> generalList = new ArrayList<String>(Arrays.asList(generalProg));
        ArrayList<String> converList = new ArrayList<String>(Arrays.asList(converProg));
        ArrayList<String> matrixList = new ArrayList<String>(Arrays.asList(matrixProg));
        ArrayList<String> sortingList = new ArrayList<String>(Arrays.asList(sortingProg));
        ArrayList<String> searchingList = new ArrayList<String>(Arrays.asList(searchingProg));
        ArrayList<String> dsaList = new ArrayList<String>(Arrays.asList(DSAProg));
        ArrayList<String> basicList = new ArrayList<String>(Arrays.asList(basicProg));
        ArrayList<String> arrList = new ArrayList<String>(Arrays.asList(arrProg));
        ArrayList<String> cstringFunList = new ArrayList<String>(Arrays.asList(cstringFunProg));
        ArrayList<String> stringFunList = new ArrayList<String>(Arrays.asList(stringFunProg));
        ArrayList<String> ptrList = new ArrayList<String>(Arrays.asList(ptrProg));
        ArrayList<String> funList = new ArrayList<String>(Arrays.asList(funProg));
        ArrayList<String> consNdestrList = new ArrayList<String>(Arrays.asList(consNdestrProg));
        ArrayList<String> inheritanceList = new ArrayList<String>(Arrays.asList(inheritanceProg));
        ArrayList<String> operatorOverList = new ArrayList<String>(Arrays.asList(operatorOverProg));
        ArrayList<String> fileHandlingList = new ArrayList<String>(Arrays.asList(fileHandlingProg));
        ArrayList<String> exceptionHandlingList = new ArrayList<String>(Arrays.asList(exceptionHandlingProg));
        ArrayList<String> templateList = new ArrayList<String>(Arrays.asList(templateProg));
        ArrayList<String> trickList = new ArrayList<String>(Arrays.asList(trickProg));

        // Children are linked by header text through get(i), so header i and the i-th list line up
        // only while both sequences keep the same order.
        listDataContent.put(listDataHeader.get(0), generalList);
        listDataContent.put(listDataHeader.get(1), converList);
        listDataContent.put(listDataHeader.get(2), matrixList);
        listDataContent.put(listDataHeader.get(3), sortingList);
        listDataContent.put(listDataHeader.get(4), searchingList);
        listDataContent.put(listDataHeader.get(5), dsaList);
        listDataContent.put(listDataHeader.get(6), basicList);
        listDataContent.put(listDataHeader.get(7), arrList);
        listDataContent.put(listDataHeader.get(8), cstringFunList);
        listDataContent.put(listDataHeader.get(9), stringFunList);
        listDataContent.put(listDataHeader.get(10), ptrList);
        listDataContent.put(listDataHeader.get(11), funList);
        listDataContent.put(listDataHeader.get(12), consNdestrList);
        listDataContent.put(listDataHeader.get(13), inheritanceList);
        listDataContent.put(listDataHeader.get(14), operatorOverList);
        listDataContent.put(listDataHeader.get(15), fileHandlingList);
        listDataContent.put(listDataHeader.get(16), exceptionHandlingList);
        listDataContent.put(listDataHeader.get(17), templateList);
        listDataContent.put(listDataHeader.get(18), trickList);

    }

    /**
     * Replaces the list with one "Search Results" group holding every title that contains the
     * query, ignoring case and surrounding spaces. It records each hit's source position in keep,
     * then installs a new adapter and expands it.
     */
    private void prepareListDataSearch(String givenText) {
        searchFlag=true;
        listDataHeader = new ArrayList<String>();
        listDataContent = new HashMap<String, List<String>>();
        keep = new ArrayList<>();

        listDataHeader.clear();
        listDataContent.clear();

        // The arrays are added in the same order as the headers in prepareListData, so i below
        // equals the header_index of the full catalogue.
        ArrayList<String[]> keepList = new ArrayList<String[]>();
        keepList.add(generalProg);
        keepList.add(converProg);
        keepList.add(matrixProg);
        keepList.add(sortingProg);
        keepList.add(searchingProg);
        keepList.add(DSAProg);
        keepList.add(basicProg);
        keepList.add(arrProg);
        keepList.add(cstringFunProg);
        keepList.add(stringFunProg);
        keepList.add(ptrProg);
        keepList.add(funProg);
        keepList.add(consNdestrProg);
        keepList.add(inheritanceProg);
        keepList.add(operatorOverProg);
        keepList.add(fileHandlingProg);
        keepList.add(exceptionHandlingProg);
        keepList.add(templateProg);
        keepList.add(trickProg);

        listDataHeader.add("Search Results");

        List<String> searchList = new ArrayList<String>();
        String programName;
        int i, j;
        // Scans groups in catalogue order and titles in array order, so results keep that order.
        // Each hit appends to searchList and keep together, which keeps them index-aligned. No
        // hits gives an empty group with an empty keep.
        for (i = 0; i < keepList.size(); i++) {
            String[] strList = keepList.get(i);
            for (j = 0; j < strList.length; j++) {
                programName = strList[j];
                // The query is lower-cased and trimmed, but titles are only lower-cased. "sort"
                // therefore matches "Insertion Sort" and "Array Sorting (Increasing Order) ",
                // while " sort " matches the same titles.
                if (programName.toLowerCase().contains(givenText.toLowerCase().trim())) {
                    searchList.add(programName);
                    Integer[][] origin = new Integer[1][2];
                    origin[0][0] = i;
                    origin[0][1] = j;
                    keep.add(origin);
                }
            }
        }

        // The results are keyed by the single header added above, matching how the adapter looks
        // up children.
        listDataContent.put(listDataHeader.get(0), searchList);
        listAdapter = new ExpandableListAdapter(getContext(),
                listDataHeader, listDataContent);
        expListView.setAdapter(listAdapter);
        ExpandAll();
    }

    // Programs list Array section

    String[] generalProg = {"Hello C++","Number is Even Or Odd", "Factorial","Factorial (using function)","Prime Number (logic 1)", "Prime Number (logic 2)",
            "Largest Among n digit","Swap Two Number", "Swap Without using third variable","Fibonacci Series",
            "Palindrome", "Pascal Triangle", "Leap Year", "Perfect Number", "Armstrong Number",
            "Strong Number", "Neon Number", "Automorphic Number", "Spy Number", "Happy Number", "Sunny Number",
            "Fascinating Number", "Disarium Number", "Pronic Number", "Trimorphic Number", "Evil-Odious Number",
            "Factorial of each number (1 to n)", "All prime numbers between 1 to n", "All automorphic numbers between 1 to n",
            "All spy numbers between 1 to n", "All happy numbers between 1 to n", "All sunny numbers between 1 to n",
            "All fascinating numbers between 1 to n", "All disarium numbers between 1 to n",
            "All pronic numbers between 1 to n", "All trimorphic numbers between 1 to n", "All evil numbers between 1 to n",
            "Floyd Triangle", "Reverse Number", "Sum of Digit", "Power of Given Number",
            "Count the Digit in a Number",
            "Random Number Generator","Celsius To Fahrenheit", "Fahrenheit To Celsius",
            "MinMax of an array", "Anagram", "Super Digit", "LCM", "HCF/GCD",
            "Circumference of Circle", "Area of Circle", "Area of Triangle", "Area of Equilateral Triangle",
            "Area of Rectangle", "Area of Square", "Area of Rhombus", "Area of Pentagon", "Area of Hexagon",
            "Area of Heptagon", "Area of Octagon", "Area of Trapezoid", "Volume of Sphere",
            "Volume of Hemisphere", "Volume of Cone", "Volume of Cuboid"
            ,"String char-case change"};

    String[] converProg = {"Binary to Decimal", "Binary to Hexadecimal", "Binary to Octal",
            "Decimal to Binary", "Decimal to Hexadecimal", "Decimal to Octal", "Hexadecimal to Binary",
            "Hexadecimal to Decimal", "Hexadecimal to Octal", "Octal to Binary", "Octal to Decimal",
            "Octal to Hexadecimal"};

    String[] matrixProg = {"Showing elements of matrix {new}","Sum of two matrices {new}",
            "Multiplication of two matrices {new}", "Square of a matrix {new}",
            "Check for a Sparse matrix {new}","Transpose of a matrix {new}",
            "Check for a Symmetric matrix {new}","Normal & Trace of a matrix {new}",
            "Determinant of a matrix {new}","Inverse of a matrix {new}"};

    String[] sortingProg = {
            "Insertion Sort", "Selection Sort", "Quick Sort",
            "Heap Sort", "Merge Sort", "Shell Sort", "Bucket or Radix Sort",
            "Bubble Sort"};

    String[] searchingProg = {"Linear Search", "Binary Search",
            "Recursive Binary Search"};

    String[] DSAProg = {"Stack", "Queue",
            "Circular Queue", "Linked List",
            "Knapsack Problem (using Greedy Strategies)",
            "Knapsack 01 Problem (using Dynamic Programming)",
            "N-Queen Problem", "Kruskal's Algorithm",
            "Prim's Algorithm", "Dijkstra's Algorithm", "Tower of Hanoi"};

    String[] basicProg = {"if-else", "if-else-if", "switch case", "for loop",
            "while loop", "do-while loop", "break & continue", "Namespace",
            "Accessing global variable", "Reference Variables", "Array Demo",
            "Structure Demo", "Class & Object (Demo 1)",
            "Class & Object (Demo 2)", "Class & Object (Demo 3)",
            "Array of Objects", "Nested class demo", "Access Modifiers",
            "Static variable", "Constant data member",
            "Constant member function", "Command line arguments"};

    String[] arrProg = {"Array Demo 1 ", "Array Demo 2 (taking input from user)",
            "Array Demo 3 (another example)", "Print array in reverse order {new}",
            "Searching an array for a particular number.",
            "Searching an array for a particular number and show its index.",
            "Array Sorting (Increasing Order) " ,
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
            "Count total number of Even-Odd numbers in the array"};

    String[] cstringFunProg = {"Strcpy (Copy the String)", "Strcmp (String Compare)",
            "Strcat (String Concatenate)", "Strlen (String length)",
            "Strrev (String Compare)", "Strncpy (Copy n chars)",
            "Strncmp (Compare n chars)", "Stricmp (Case insensitive compare)",
            "Strncat (Concatenate n chars)", "Strstr  (Sub String)",
            "Strlwr  (To lower chars)", "Strupr  (To upper chars)"};

    String[] stringFunProg = {"string demo", "string input", "assign()",
            "append()", "at()", "capacity()", "compare()", "empty()", "erase()",
            "find()", "insert() and replace()", "length()",
            "'==' operator (compare)", "'!=' operator (compare)",
            "'+' operator (concatenate)", "swap() strings"};

    String[] ptrProg = {"Pointer (int,float,char)",
            "Pointer (reuse to point diff. variables",
            "Pointer and variable address relation",
            "Changing (accessing) variable values using pointer",
            "Pointer Indirection (pointer to pointer chain)",
            "Generic Pointer (void pointer)", "Pointer to an array",
            "Pointer to array of strings", "Pointer to a structure",
            "Pointer to a function", "Pointer to a class", "this pointer"};

    String[] funProg = {"Function Demo", "Inline Function",
            "Default Arguments", "Function Overloading (polymorphism-compile time)",
            "Friend Function"};

    String[] consNdestrProg = {"Constructor", "Parameterized Constructor",
            "Constructor with default arguments", "Copy Constructor",
            "Destructors"};

    String[] inheritanceProg = {
            "Simple Inheritance (1)","Hierarchical Inheritance (1)","Multiple Inheritance (1)",
            "Multilevel Inheritance (1)","Hybrid Inheritance (1)",
            "Simple Inheritance (2)","Hierarchical Inheritance (2)","Multiple Inheritance (2)",
            "Multilevel Inheritance (2)","Hybrid Inheritance (2)",
            "Virtual Function (Function Overriding)", "Pure Virtual Function", "Virtual Base Class", "Abstract Class"};

    String[] operatorOverProg = {"Overloading '+' addition operator",
            "Overloading '++' pre-increment operator",
            "Overloading '++' post-increment operator",
            "Overloading '+=' short-hand operator",
            "Overloading '==' equal-equal to operator"};

    String fileHandlingProg[] = {"File I/O", "File I/O using read/write function", "Write/Read an object to/from file"};

    String exceptionHandlingProg[] = {"Exception handling(try-catch)","Function call with try-catch","Exception handling with multiple catches",
            "Exception Handling using ellipses (...)"};

    String[] templateProg = {"Function Templates", "Class Templates"};

    String[] trickProg = {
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

    /**
     * Opens every group the current adapter reports: positions 0 to count-1, which is 19 groups
     * for the full catalogue and 1 in search mode. With zero groups the loop does nothing.
     */
    private void ExpandAll() {
        int count = listAdapter.getGroupCount();
        for (int i = 1; i <= count; i++) {

            expListView.expandGroup(i - 1);

        }
    }

    // Program List Section End

}
