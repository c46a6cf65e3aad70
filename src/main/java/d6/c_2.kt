package d6

interface c_2 : a_2
