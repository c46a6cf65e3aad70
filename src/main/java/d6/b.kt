package d6

interface b : c_2
