/*
 * Builds a C++ study menu as a fragment: seven fixed group headings, each with child titles taken
 * from string arrays, shown in an expandable list that opens fully expanded and stays that way.
 * onCreateView inflates the layout, requests a banner ad, calls prepareListData to fill
 * listDataHeader and listDataContent, then passes both to ExpandableListAdapter. A child tap is
 * routed by its group position. Group 0 opens TryTutorials, groups 1 to 5 open StudyStuffViewer
 * with a numeric view_id built from group and child position, and group 6 shows the matching entry
 * of definitions in a styled dialog.
 */
package com.braletro.cpppatternprogramsfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * As a Fragment, its UI is built in onCreateView and it starts activities through the host's
 * context from getContext().
 */
public class StudyStuffListActivity extends Fragment {


    /**
     * Assigned in onCreateView and used there to attach the adapter, the expansion loop and the
     * click listeners.
     */
    ExpandableListView expListView;

    /**
     * Group titles in display order; a title's index here is the groupPosition the child click
     * switch receives.
     */
    List<String> listDataHeader;
    /**
     * Maps each header string to its child titles, so the header strings act as keys and two equal
     * headers would share one entry.
     */
    HashMap<String, List<String>> listDataContent;
    /**
     * Built from listDataHeader and listDataContent, so it is created only after prepareListData
     * has filled them.
     */
    ExpandableListAdapter listAdapter;

    /**
     * Group 0's only child; a tap on any child of this group opens TryTutorials without reading
     * childPosition.
     */
    String[] videoTutorials={
            "Basic Programming Concepts"
    };

    String[] shortIntros={
            "C++ Language"
    };

    /**
     * Group 2's children; childPosition 0 to 4 becomes view_id 2 to 6, e.g. "C++ & Python" at
     * index 3 sends view_id 5. A sixth entry would send 7, the value group 3 already sends.
     */
    String[] compareLan={
            "C & C++",
            "C++ & Java",
            "C++ & C#",
            "C++ & Python",
            "POP & OOP"
    };

    /**
     * Group 3's single child, sent as view_id childPosition+7, which is 7.
     */
    String[] keywordsList={
            "List of C++ Keywords"
    };

    /**
     * Group 4's single child, sent as view_id childPosition+8, which is 8.
     */
    String[] operPre={
            "C++ Operator Precedence Table"
    };

    /**
     * Group 5's single child, sent as view_id childPosition+9, which is 9.
     */
    String[] asciiTable={
            "ASCII Table"
    };

    /**
     * Titles listed under group 6 and used as dialog titles; each index must line up with the same
     * index in definitions, e.g. "Compiler" at index 5 pairs with definitions[5].
     */
    String[] defTitle={
            "Programming Language",
            "POP (Procedure-Orientated Programming Language)",
            "OOP (Object-Orientated Programming Language)",
            "Source code",
            "Executable code",
            "Compiler",
            "Header file",
            "Tokens",
            "Constants",
            "Variables",
            "Identifier",
            "Datatype",
            "Keywords",
            "Operators",
            "Expression",
            "Type-Casting",
            "Control statements",
            "Pointer",
            "Function",
            "Recursion",
            "Array",
            "Structure",
            "Union",
            "Class",
            "Object",
            "Data member",
            "Member- function",
            "Constructor",
            "Destructor",
            "Inheritance",
            "Base class",
            "Derived class",
            "Single Inheritance",
            "Hierarchical Inheritance",
            "Multiple Inheritance",
            "Multilevel Inheritance",
            "Hybrid Inheritance",
            "Polymorphism",
            "Function overloading",
            "Function overriding",
            "this pointer",
            "Friend function",
            "Abstract class",
            "Operator overloading",
            "Exception",
            "Exception handling",
            "File Handling"
    };

    /**
     * Dialog bodies for group 6, read as definitions[childPosition], so every title in defTitle
     * needs an entry at its own index.
     */
    String[] definitions={
            "A programming language is an artificial language which is used to design instructions that are executed by a particular machine(computer) for performing some tasks(computation, evaluation etc.).",

            "Procedure-oriented programming (POP) language is a programming language in which a list of instructions is given to the computer to follow, in order to perform a task. These instructions are organized into groups which are known as functions(procedures).\n BASIC, BCPL, C, COBOL etc. all are Procedure-oriented programming language. ",

            "Object-Orientated programming (OOP) language is based on objects, instead of just functions and procedures. These objects are organized into classes, which allow individual objects to be group together. C++, C#, JAVA, Eiffel etc. all are Object-oriented programming language.",

            "Source code is a code which is written by the programmer in human readable form with proper programming syntaxes.",

            "Executable code is the machine understandable code, which can be executed by a machine(OS).",

            "Compiler is a software module which translate (convert) the source code of a program into executable code.",

            "Header file is a file which contains the declaration of library functions, global variables (defined in other source files) and macro definitions. Extension of the header file is '.h'",

            "Smallest individual units in a program are known as Tokens. Basically they are the individual words, symbols and punctuation marks.",

            "Constants are the fixed values that do not changed during the execution of a program.",

            "Variable is a memory-location in the program's memory which is used to store data value or information. Value stored in a variable can be modified during program\ufffds execution.",

            "Identifier is a tag name for a particular entity (e.g. variable, function etc.), which uniquely identifies it.",

            "Datatype gives information about type-definitions (i.e. type of data which is to be stored in a variable).",

            "Keywords are the reserved words whose meaning are already known to the Compiler.",

            "Operators are the symbols which perform a predefined operation on operands.",

            "A statement having valid operators and operands sequence is known as expression.",

            "Type-casting is a way of converting a variable from one data-type (e.g. int) to another data-type (e.g. float).",

            "Control or decision-making statements are the statements in a program which can control the execution order of the statements, i.e.the order in which the instructions in a program must be executed.",

            "Pointer is a special type of variable which can store the address of another variable.",

            "Function is a group of statements (instructions) which performs a predefined task.",

            "When a function calls itself, it is known as Recursion.",

            "Array is a collection of variables having similar data-type.",

            "Structure is the collection of variable having different data-type, under a single name tag.",

            "Union is one of the derived datatype which allow us to store different type of data (values having different datatypes) in the same memory location, one at a time.",

            "Class is a blue-print from which objects are created. Class contains data members to store information & member functions to operate upon data members.",

            "Object is an instances of a class.It is basically a real-world implementation of the class having all those property values which are defined or structured in the class.",

            "Data variables of a class are known as the data-members of the class.",

            "Functions belonging to a particular class are known as member functions of that class.",

            "Constructor is a special member function having same name as the class name and used for the automatic initialization of objects of the class. It gets automatically called whenever an object of its class is created.",

            "Destructor is a special member function having same name as the class name preceded by a tilde (~) and used to destroy the objects that are created by constructor.",

            "When a class inherits or acquires the property of another class,this is known as Inheritance..",

            "Base class : Whose properties are inherited by another class.",

            "Derived class: One who inherit the properties of the base class.",

            "Single inheritance : One base class and one derived class.",

            "Hierarchical inheritance :One base class and two or more derived classes.",

            "Multiple Inheritance : One derived class and two or more base classes.",

            "Multilevel Inheritance : One base class (A) ,one derived class (B) which in turn serves as a base class for one more derived (C) class.",

            "Hybrid Inheritance : Combination of two or more inheritance.",

            "Polymorphism means 'One name ,many form'. One entity behaves differently in different situations.",

            "Function overloading : Functions with same name having different number of arguments.",

            "Function overriding : Functions with same name having same number of arguments.",

            " 'this' pointer is an object pointer which points to the currently calling object.",

            "Friend function is a function with the help of which we can access the private members of a class.",

            "Abstract class is a class which cannot be instantiated.",

            "Operator overloading is a way of providing new definitions for C++ operators.",

            "Runtime errors are known as Exceptions.",

            "Exception handling is a mechanism to handle runtime-errors (exceptions).",

            "File handling is a way of dealing with the data on the secondary storage devices (such as a hard disk) from a program. File handling operations include opening a file, reading a file, writing a file, closing a file etc."
    };

    /**
     * Order matters here: prepareListData must run before the adapter is built, and the adapter
     * must be set before groups can be expanded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.activity_study_stuff_list, container, false);
        // The inflated layout must contain adView_plv; the banner request is built with default
        // settings and loaded at once.
        AdView adView = (AdView) rootView.findViewById(R.id.adView_plv);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // lvExpss is the expandable list inside the same inflated layout.
        expListView=(ExpandableListView)rootView.findViewById(R.id.lvExpss);
        prepareListData();

        // The adapter receives the field references, so it sees the lists exactly as
        // prepareListData left them.
        listAdapter=new ExpandableListAdapter(getContext(), listDataHeader,listDataContent);
        expListView.setAdapter(listAdapter);

        // The loop runs i from 1 to groupCount and expands i-1, so with seven headers it expands
        // groups 0 through 6.
        int groupCount=listAdapter.getGroupCount();
        for(int i=1;i<=groupCount;i++)
            expListView.expandGroup((i-1));

        // Groups stay expanded: consume group clicks
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true marks the click handled, so the list skips its default expand or
                // collapse toggle and the groups opened above stay open.
                return true;
            }
        });

        // With groups that can't be toggled, the expand arrow is removed by passing null.
        expListView.setGroupIndicator(null);

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
            }
        });


        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
            }
        });

        // Each child tap goes through this switch, keyed on the group order set in
        // prepareListData.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                Intent intent;

                // The cases cover groups 0 to 6, so a group added after these seven would match no
                // case and open nothing.
                switch (groupPosition){
                    case 0:
                        // Group 0 has one child, and the target is opened without any extra.
                        intent=new Intent(getContext(),TryTutorials.class);
                        startActivity(intent);
                        break;

                    case 1:
                        intent=new Intent(getContext(),StudyStuffViewer.class);
                        // Group 1 has a single child, so its view_id is the fixed value 1.
                        intent.putExtra("view_id",1);
                        startActivity(intent);
                        break;

                    case 2:
                        intent=new Intent(getContext(),StudyStuffViewer.class);
                        // Offset 2 places this group right after group 1's id: child 0 gives 2 and
                        // child 4 gives 6.
                        intent.putExtra("view_id",childPosition+2);
                        startActivity(intent);
                        break;

                    case 3:
                        intent=new Intent(getContext(),StudyStuffViewer.class);
                        // The offsets 7, 8 and 9 for groups 3 to 5 continue the run, so groups 1
                        // to 5 together send view_id 1 to 9 with no gaps.
                        intent.putExtra("view_id",childPosition+7);
                        startActivity(intent);
                        break;

                    case 4:
                        intent=new Intent(getContext(),StudyStuffViewer.class);
                        intent.putExtra("view_id",childPosition+8);
                        startActivity(intent);
                        break;

                    case 5:
                        intent=new Intent(getContext(),StudyStuffViewer.class);
                        intent.putExtra("view_id",childPosition+9);
                        startActivity(intent);
                        break;

                    case 6:
                        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                        // The title is looked up through the header key: header index 6 gives the
                        // definitions heading, whose list is the defTitle copy, so this equals
                        // defTitle[childPosition].
                        builder.setTitle(listDataContent.get(listDataHeader.get(groupPosition)).get(childPosition));
                        // childPosition indexes definitions directly, relying on defTitle and
                        // definitions sharing the same order.
                        builder.setMessage(definitions[childPosition]);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Cancelling from the positive button closes the dialog; no other
                                // action follows.
                                dialogInterface.cancel();

                            }
                        });
                        // show() builds and displays the dialog, and its internal views exist only
                        // after this, so the lookups below must follow it.
                        Dialog alertDialog=builder.show();

                        // getIdentifier returns 0 when the platform has no resource by that name,
                        // so the id and the found view are both checked before recoloring.
                        int dividerId = alertDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                        View divider = alertDialog.findViewById(dividerId);
                        if (divider!=null && dividerId!=0) {
                            divider.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        }

                        // alertTitle is the dialog's title text view, recolored to the app accent
                        // color.
                        TextView textView = (TextView) alertDialog.findViewById(alertDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
                        textView.setTextColor(getResources().getColor(R.color.colorAccent));

                        // button1 is the platform id of the dialog's positive button, here the OK
                        // button.
                        textView = (TextView) alertDialog.findViewById(alertDialog.getContext().getResources().getIdentifier("android:id/button1", null, null));
                        textView.setTextColor(getResources().getColor(R.color.colorAccent));

                        // The message text gets the bundled bold font, loaded through the
                        // fragment's activity.
                        textView=(TextView)alertDialog.findViewById(android.R.id.message);
                        textView.setTypeface(ResourcesCompat.getFont(getActivity(),R.font.muli_bold));
                        break;

                }


                // Returning false reports the child click as not consumed, leaving the list's
                // default child-click handling in place.
                return false;

            }
        });

        return rootView;
    }

    /**
     * Builds new header and content collections on each call and replaces the fields, so earlier
     * contents are dropped, not appended to.
     */
    private void prepareListData(){

        listDataHeader=new ArrayList<String>();
        listDataContent= new HashMap<String,List<String>>();

        // The order of these seven adds sets each group's position, which the click switch and the
        // view_id offsets depend on.
        listDataHeader.add("Video Tutorials (in Hindi Language)");
        listDataHeader.add("Short Intro C++");
        listDataHeader.add("Comparison of C++ with other languages");
        listDataHeader.add("C++ Keywords");
        listDataHeader.add("Operator Precedence & Associativity");
        listDataHeader.add("ASCII Table");
        listDataHeader.add("Definitions (One Liners)");

        // Arrays.asList gives a fixed-size view over the array, so each list is copied into an
        // ArrayList that can grow or shrink.
        List<String> videoTutorialsList=new ArrayList<String>(Arrays.asList(videoTutorials));
        List<String> shortIntrosList=new ArrayList<String>(Arrays.asList(shortIntros));
        List<String> compareLanList=new ArrayList<String>(Arrays.asList(compareLan));
        // The local variable shares the field's name, so this.keywordsList is needed to reach the
        // string array.
        List<String> keywordsList=new ArrayList<String>(Arrays.asList(this.keywordsList));
        List<String> operPreList=new ArrayList<String>(Arrays.asList(operPre));
        List<String> asciiTableList=new ArrayList<String>(Arrays.asList(asciiTable));
        List<String> defTitleList=new ArrayList<String>(Arrays.asList(defTitle));

        // Each header string is paired with its child list by index, so headers 0 to 6 line up
        // with the seven lists above in the same order.
        listDataContent.put(listDataHeader.get(0),videoTutorialsList);
        listDataContent.put(listDataHeader.get(1),shortIntrosList);
        listDataContent.put(listDataHeader.get(2),compareLanList);
        listDataContent.put(listDataHeader.get(3),keywordsList);
        listDataContent.put(listDataHeader.get(4),operPreList);
        listDataContent.put(listDataHeader.get(5),asciiTableList);
        listDataContent.put(listDataHeader.get(6),defTitleList);

    }

}
